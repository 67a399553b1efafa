package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.b.a.a.g0.o;

/**
 * Stand-in for the Material Snackbar: a text bar at the bottom of the window's content, shown and
 * dismissed by the snackbar manager through n_2. e is the duration, s the accessibility manager.
 */
public class Snackbar {
    public final int e;
    public final AccessibilityManager s;
    public final o.b_2 n_2;

    Snackbar(ViewGroup parent, CharSequence text, int duration) {
        e = duration;
        s = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        n_2 = new o.b_2() {
            @Override
            public void show() {
                parent.addView(view, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }

            @Override
            public void dismiss(int event) {
                // The bar is removed at once, without the Material exit animation.
                parent.removeView(view);
                o.b().dismissed(this);
            }
        };
    }

    /**
     * Uses the root's content view directly, whereas the Material make walks up from view to the
     * nearest CoordinatorLayout or window content.
     */
    public static Snackbar h(View view, CharSequence text, int duration) {
        ViewGroup content = view.getRootView().findViewById(android.R.id.content);
        if (content == null) {
            throw new IllegalArgumentException("No window content to show the snackbar in");
        }
        return new Snackbar(content, text, duration);
    }
}
