package b.b.a.a.f0;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the renamed Material shape drawable: a plain oval filled with its tint.
 */
public class g extends GradientDrawable {
    public g(j shape) {
        setShape(OVAL);
    }

    /** Plain shapes get no elevation overlay: the view's elevation draws the shadow. */
    public void o(Context context) {
    }
}
