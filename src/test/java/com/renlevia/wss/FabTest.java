/*
 * Runs MainActivity under Robolectric with the settings provider registered and checks its
 * floating action button: the snackbar and screen a click produces, then two calls on a helper of
 * type i built over the same button. One call fills a padding rect and the other builds the
 * background drawables. Those tests set fields of i and of the button directly and read results
 * back, so they depend on those field names.
 */
package com.renlevia.wss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.b.a.a.z.i;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import host.SettingsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FabTest {
    MainActivity activity;
    FloatingActionButton fab;

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(SettingsProvider.class).create("settings");
        activity = Robolectric.setupActivity(MainActivity.class);
        fab = activity.findViewById(R.id.fab);
    }

    @Test
    public void clickShowsTheSnackbarAndOpensTheSettingsScreen() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Two clicks are expected to leave a single child beyond the activity's own, at index 1.
        fab.performClick();
        fab.performClick();
        assertEquals(2, content.getChildCount());
        TextView snackbar = (TextView) content.getChildAt(1);
        assertEquals("自定义设置", snackbar.getText().toString());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) snackbar.getLayoutParams()).gravity);

        // getNextStartedActivity pops the oldest recorded intent, here the one from the first
        // click.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The test expects the snackbar to be removed once the main looper clock has advanced five
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, content.getChildCount());
    }

    /**
     * A fresh helper per call, wrapping the same fab, so fields set in one test do not carry into
     * another.
     */
    i helper() {
        return new i(fab, new FloatingActionButton.b_2(fab));
    }

    @Test
    public void paddingFollowsCompatPaddingAndTheMinimumTouchSize() {
        i helper = helper();
        Rect rect = new Rect();
        // With m true the test expects 7 on every side from h of 3 and j of 4; with m false, k of
        // the size plus 9 expects 4, and k equal to the size expects 0.
        helper.h = 3;
        helper.j = 4;
        fab.m = true;
        helper.f(rect);
        assertEquals(new Rect(7, 7, 7, 7), rect);

        fab.m = false;
        helper.k = fab.getSizeDimension() + 9;
        helper.f(rect);
        assertEquals(new Rect(4, 4, 4, 4), rect);

        helper.k = fab.getSizeDimension();
        helper.f(rect);
        assertEquals(new Rect(0, 0, 0, 0), rect);
    }

    @Test
    public void backgroundIsTheRippleOverTheShapeAndBorder() {
        i helper = helper();
        ColorStateList tint = ColorStateList.valueOf(Color.RED);
        // With a last argument of 0 the ripple's first layer is b_4 itself and d stays null; with
        // 2 that layer is a LayerDrawable drawing d under b_4, and d.h holds 2.
        helper.g(tint, null, null, 0);
        RippleDrawable ripple = (RippleDrawable) helper.e;
        assertSame(helper.b_4, ripple.getDrawable(0));
        assertNull(helper.d);

        helper.g(tint, null, null, 2);
        LayerDrawable layers = (LayerDrawable) ((RippleDrawable) helper.e).getDrawable(0);
        assertSame(helper.d, layers.getDrawable(0));
        assertSame(helper.b_4, layers.getDrawable(1));
        assertEquals(2f, helper.d.h, 0f);

        helper.r(ColorStateList.valueOf(Color.GREEN));
        // mState and mColor are private fields read by reflection, so this check depends on those
        // exact names in the class of c_3.
        Object state = ReflectionHelpers.getField(helper.c_3, "mState");
        assertEquals(Color.GREEN, ((ColorStateList) ReflectionHelpers.getField(state, "mColor")).getDefaultColor());
    }
}
