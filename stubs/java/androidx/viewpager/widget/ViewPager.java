package androidx.viewpager.widget;

import a.j.d.w;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the AndroidX ViewPager: shows the current page's view, made by the adapter the
 * first time that page is shown.
 */
public class ViewPager extends FrameLayout {
    w adapter;
    int current;
    final SparseArray<View> pages = new SparseArray<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(w adapter) {
        this.adapter = adapter;
        removeAllViews();
        pages.clear();
        setCurrentItem(0);
    }

    public w getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Unlike the AndroidX ViewPager, which clamps item to the adapter's range, this stub uses item
     * unchecked and keeps every page it has made.
     */
    public void setCurrentItem(int item) {
        current = item;
        View page = pages.get(item);
        if (page == null) {
            page = adapter.instantiateItem(this, item);
            pages.put(item, page);
            addView(page);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == page ? VISIBLE : GONE);
        }
    }
}
