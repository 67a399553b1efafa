package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import b.b.a.a.z.i;

/**
 * Stand-in for the Material FloatingActionButton: a round ImageButton in the theme's accent
 * colour whose background, elevation and padding come from its helper i. m is the compat-padding
 * flag.
 */
public class FloatingActionButton extends ImageButton {
    public boolean m;
    final i impl;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        impl = new i(this, new b_2(this));
        impl.k = Math.round(48 * density);
        impl.h = 6 * density;
        impl.i = 2 * density;
        impl.j = 6 * density;
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        impl.g(theme.getColorStateList(0), null, ColorStateList.valueOf(0x40FFFFFF), 0);
        theme.recycle();
        setBackground(impl.e);
        impl.m(impl.h, impl.i, impl.j);
        impl.x();
    }

    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getSizeDimension();
        setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The view's constructor reports states before impl exists.
        if (impl != null) {
            impl.l(getDrawableState());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impl.j();
    }

    /** The shadow delegate that i reads the compat-padding flag through. */
    public static class b_2 implements b.b.a.a.e0.b_2 {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this.this$0 = button;
        }
    }
}
