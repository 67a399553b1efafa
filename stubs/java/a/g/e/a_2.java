package a.g.e;

import android.content.Context;

/**
 * Stand-in for the renamed AndroidX context helper: a colour resource's value.
 */
public final class a_2 {
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
