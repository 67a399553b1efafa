/*
 * Builds the background and elevation behavior for a FloatingActionButton held in the view y. g
 * puts an optional border, drawn with four stroke colors, under a shape that always reports itself
 * stateful, and wraps both in a ripple; r later recolors that ripple. m installs a
 * StateListAnimator that animates elevation and translationZ for each view state. On API 21
 * exactly, m installs nothing, and l sets those values directly from the view's enabled, pressed,
 * focused and hovered flags. f(Rect) yields a zero rect exactly when t() is false.
 */
package b.b.a.a.z;

import a.b.k.r;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class i extends f {
    /**
     * Elevation jumps at once (0 ms) while translationZ animates over 100 ms; both play together
     * with interpolator f.F.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.y, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.y, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(f.F);
        return animatorSet;
    }

    @Override
    public void f(Rect rect) {
        // When this$0.m and v() are both false, the rect gets an equal inset on every side: k 56
        // and size 40 give 8.
        if (((FloatingActionButton.b_2) z).this$0.m) {
            super.f(rect);
        } else if (!v()) {
            int inset = (k - this.y.getSizeDimension()) / 2;
            rect.set(inset, inset, inset, inset);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * isStateful answers true regardless of tint or shape, so the drawable is always treated as
     * reacting to state.
     */
    public static class AlwaysStatefulShapeDrawable extends b.b.a.a.f0.g {
        public AlwaysStatefulShapeDrawable(b.b.a.a.f0.j appearance) {
            super(appearance);
        }

        @Override
        public boolean isStateful() {
            return true;
        }
    }

    @Override
    public void g(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        b.b.a.a.f0.j appearance = this.a_4;
        r.f(appearance);
        // A new shape replaces b_4 on each call; it is tinted with the given list and, only when
        // mode is non-null, with that mode.
        this.b_4 = new AlwaysStatefulShapeDrawable(appearance);
        this.b_4.setTintList(colorStateList);
        if (mode != null) {
            this.b_4.setTintMode(mode);
        }
        this.b_4.o(this.y.getContext());
        Drawable drawable;
        // A positive borderWidth gives a border drawable the four design_fab_stroke colors and the
        // tint list; zero or less leaves d null and uses the shape alone.
        if (borderWidth > 0) {
            Context context = this.y.getContext();
            b.b.a.a.f0.j appearance2 = this.a_4;
            r.f(appearance2);
            b.b.a.a.z.a_2 borderDrawable = new b.b.a.a.z.a_2(appearance2);
            int topOuterColor = a.g.e.a_2.a(context, b.b.a.a.c.design_fab_stroke_top_outer_color);
            int topInnerColor = a.g.e.a_2.a(context, b.b.a.a.c.design_fab_stroke_top_inner_color);
            int endInnerColor = a.g.e.a_2.a(context, b.b.a.a.c.design_fab_stroke_end_inner_color);
            int endOuterColor = a.g.e.a_2.a(context, b.b.a.a.c.design_fab_stroke_end_outer_color);
            borderDrawable.i = topOuterColor;
            borderDrawable.j = topInnerColor;
            borderDrawable.k = endInnerColor;
            borderDrawable.l = endOuterColor;
            float width = borderWidth;
            // The stroke width is reset only when it changes; borderWidth 3 gives a stroke of
            // about 4 (3 × 1.3333).
            if (borderDrawable.h != width) {
                borderDrawable.h = width;
                borderDrawable.b.setStrokeWidth(width * 1.3333f);
                borderDrawable.n = true;
                borderDrawable.invalidateSelf();
            }
            borderDrawable.b(colorStateList);
            this.d = borderDrawable;
            r.f(this.d);
            r.f(this.b_4);
            // LayerDrawable draws its first layer first, so the border d sits under the shape b_4.
            drawable = new LayerDrawable(new Drawable[]{this.d, this.b_4});
        } else {
            this.d = null;
            drawable = this.b_4;
        }
        // The ripple has no mask and is kept in both e and c_3, which r updates.
        this.e = this.c_3 = new RippleDrawable(b.b.a.a.d0.b_2.b(rippleColor), drawable, null);
    }

    @Override
    public void r(ColorStateList colorStateList) {
        Drawable drawable = this.c_3;
        // A drawable that is not a ripple is recolored through r.R0; a null c_3 is left untouched.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(b.b.a.a.d0.b_2.b(colorStateList));
        } else if (drawable != null) {
            r.R0(drawable, b.b.a.a.d0.b_2.b(colorStateList));
        }
    }

    @Override
    public boolean t() {
        // True exactly when f(Rect) does not clear the rect.
        return ((FloatingActionButton.b_2) z).this$0.m || !v();
    }

    public i(FloatingActionButton floatingActionButton, b.b.a.a.e0.b_2 delegate) {
        super(floatingActionButton, delegate);
    }

    @Override
    public b.b.a.a.f0.g d() {
        b.b.a.a.f0.j appearance = this.a_4;
        r.f(appearance);
        return new AlwaysStatefulShapeDrawable(appearance);
    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public float e() {
        return this.y.getElevation();
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
        x();
    }

    @Override
    public void l(int[] state) {
        // Elevation and translationZ are set here only on API 21 exactly; other levels rely on the
        // animator that m installs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (this.y.isEnabled()) {
                this.y.setElevation(this.h);
                // Pressed wins over focused or hovered: pressed uses j, focused or hovered uses i,
                // and otherwise the value is 0.
                if (this.y.isPressed()) {
                    this.y.setTranslationZ(this.j);
                } else if (this.y.isFocused() || this.y.isHovered()) {
                    this.y.setTranslationZ(this.i);
                } else {
                    this.y.setTranslationZ(0.0f);
                }
            } else {
                this.y.setElevation(0.0f);
                this.y.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void m(float elevation, float translationZ, float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            this.y.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(f.G, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(f.H, createElevationAnimator(elevation, translationZ));
            stateListAnimator.addState(f.I, createElevationAnimator(elevation, translationZ));
            stateListAnimator.addState(f.J, createElevationAnimator(elevation, translationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList<Animator> arrayList = new ArrayList<>();
            // The K set runs in sequence: elevation at once, then on API 22 to 24 a 100 ms hold at
            // the current translationZ, then 100 ms down to 0.
            arrayList.add(ObjectAnimator.ofFloat(this.y, "elevation", elevation).setDuration(0L));
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1 && sdk <= Build.VERSION_CODES.N) {
                arrayList.add(ObjectAnimator.ofFloat(this.y, View.TRANSLATION_Z, this.y.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.y, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially(arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(f.F);
            stateListAnimator.addState(f.K, animatorSet);
            // Spec L drops both elevation and translationZ to 0.
            stateListAnimator.addState(f.L, createElevationAnimator(0.0f, 0.0f));
            this.y.setStateListAnimator(stateListAnimator);
        }
        // x() runs after the new values only when t() holds.
        if (t()) {
            x();
        }
    }

    @Override
    public void w() {
    }
}
