package a.b.k;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for two renamed AndroidX helpers: a not-null check and a drawable's tint.
 */
public final class r {
    public static void f(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }

    public static void R0(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
