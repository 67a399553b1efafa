package b.b.a.a.d0;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Stand-in for the renamed Material ripple helper.
 */
public final class b_2 {
    /** A ripple's colour: the given one, or transparent for none. */
    public static ColorStateList b(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
