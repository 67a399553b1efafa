package b.b.a.a.z;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import b.b.a.a.e0.b_2;
import b.b.a.a.f0.j;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Stand-in for the renamed Material base of the floating action button's helper (i is the one
 * used). y is the button, z its shadow delegate, k the minimum touch size, a_4 the shape, b_4 the
 * shape drawable, d the border, e the background and c_3 the ripple; h is the elevation, i and j
 * the hovered or focused and the pressed translationZ.
 */
public abstract class f {
    public static final TimeInterpolator F = new AccelerateDecelerateInterpolator();
    public static final int[] G = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] H = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] I = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] J = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] K = {android.R.attr.state_enabled};
    public static final int[] L = {};

    public final FloatingActionButton y;
    public final b_2 z;
    public int k;
    public j a_4 = new j();
    public b.b.a.a.f0.g b_4;
    public a_2 d;
    public Drawable e;
    public Drawable c_3;
    public float h;
    public float i;
    public float j;

    public f(FloatingActionButton button, b_2 delegate) {
        this.y = button;
        this.z = delegate;
    }

    /** Compat padding: room for the shadow at the highest elevation on each side. */
    public void f(Rect rect) {
        int padding = (int) Math.ceil(h + j);
        rect.set(padding, padding, padding, padding);
    }

    /** True when the button is at least the minimum touch size, so it needs no extra bounds. */
    public boolean v() {
        return y.getSizeDimension() >= k;
    }

    /** Sets the button's padding from f. */
    public final void x() {
        Rect rect = new Rect();
        f(rect);
        y.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** Builds the background from the tint, tint mode, ripple colour and border width. */
    public abstract void g(ColorStateList tint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth);

    public abstract void r(ColorStateList rippleColor);

    /** Whether an elevation change updates the padding. */
    public abstract boolean t();

    public abstract b.b.a.a.f0.g d();

    public abstract boolean p();

    public abstract float e();

    /** The button was attached to a window. */
    public abstract void j();

    /** The compat-padding flag changed. */
    public abstract void k();

    /** The button's drawable state changed. */
    public abstract void l(int[] state);

    /** The elevation, hovered or focused translationZ and pressed translationZ changed. */
    public abstract void m(float elevation, float translationZ, float pressedTranslationZ);

    public abstract void w();
}
