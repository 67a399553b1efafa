package com.google.android.material.tabs;

import a.j.d.w;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the Material TabLayout: a row of tabs, one per page of the pager, titled by its
 * adapter. The selected tab's text is white, the others' dimmed; a click shows the tab's page.
 */
public class TabLayout extends LinearLayout {
    static final ColorStateList TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, 0x99FFFFFF});

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        w adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(TEXT_COLORS);
            tab.setSelected(i == pager.getCurrentItem());
            int position = i;
            tab.setOnClickListener(v -> {
                for (int t = 0; t < getChildCount(); t++) {
                    getChildAt(t).setSelected(t == position);
                }
                pager.setCurrentItem(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
