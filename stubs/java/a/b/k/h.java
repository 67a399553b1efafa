package a.b.k;

import a.j.d.r;

import android.app.Activity;

/**
 * Stand-in for the renamed AndroidX activity base: a plain Activity whose fragment manager is
 * reached as g.a.e, and whose fragments are destroyed with it.
 */
public class h extends Activity {
    public final FragmentController g = new FragmentController(new FragmentHost(new r(this)));

    @Override
    protected void onDestroy() {
        g.a.e.destroy();
        super.onDestroy();
    }

    public static class FragmentController {
        public final FragmentHost a;

        FragmentController(FragmentHost host) {
            this.a = host;
        }
    }

    public static class FragmentHost {
        public final r e;

        FragmentHost(r fragmentManager) {
            this.e = fragmentManager;
        }
    }
}
