/*
 * Supplies a pager with one SettingsFragment per tab and titles each tab from string resources.
 * Each fragment learns its section number through an argument bundle.
 */
package app.settings.fragment;

import a.j.d.o0;
import a.j.d.r;
import a.j.d.w;

import android.content.Context;
import android.os.Bundle;

import com.renlevia.wss.R;

public class SectionsPagerAdapter extends w {

    public final Context context;

    /**
     * The array's length sets the page count, and its order sets the tab titles; getPageTitle
     * indexes it directly, so a position outside 0 to 2 throws.
     */
    public static final int[] tabTitles = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_2,
            R.string.tab_text_3};

    public SectionsPagerAdapter(Context context, r fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Page position + 1 is the section number: 1 Secure, 2 System, 3 Global, as querySettings
     * numbers them.
     */
    @Override
    public o0 getItem(int position) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", position + 1);
        // The bundle goes into g_3, where the fragment's Y and z read section_number.
        fragment.g_3 = args;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(tabTitles[position]);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
