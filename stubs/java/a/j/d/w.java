package a.j.d;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the renamed AndroidX fragment pager adapter: the pager asks it for the page count,
 * the titles and the pages, and each page's fragment is added through the fragment manager.
 */
public abstract class w {
    final r fragmentManager;

    public w(r fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    public abstract o0 getItem(int position);

    public View instantiateItem(ViewGroup container, int position) {
        return fragmentManager.add(getItem(position), container);
    }
}
