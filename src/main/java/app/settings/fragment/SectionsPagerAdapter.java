package app.settings.fragment;

import a.j.d.r;
import a.j.d.w;

import android.content.Context;

import com.renlevia.wss.R;

public class SectionsPagerAdapter extends w {

    public final Context context;

    /**
     * Title resource ids in tab order, shared by all adapter instances.
     */
    public static final int[] tabTitles = new int[]{
            R.string.tab_text_1,
            R.string.tab_text_2,
            R.string.tab_text_3};

    public SectionsPagerAdapter(Context context, r fm) {
        super(fm);
        this.context = context;
    }

}
