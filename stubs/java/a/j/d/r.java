package a.j.d;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the renamed AndroidX fragment manager: it creates fragments in its activity and
 * destroys them with it.
 */
public class r {
    final Activity host;
    final List<o0> fragments = new ArrayList<>();

    public r(Activity host) {
        this.host = host;
    }

    /** Creates the fragment and its view inside container, and returns that view. */
    public View add(o0 fragment, ViewGroup container) {
        fragments.add(fragment);
        return fragment.create(host, container);
    }

    public void destroy() {
        for (o0 fragment : fragments) {
            fragment.B();
        }
        fragments.clear();
    }
}
