package b.b.a.a.g0;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the renamed Material snackbar manager: one snackbar shows at a time (c), one waits
 * (d); each goes after its timeout. a is the lock, b the main-thread handler of the timeouts.
 */
public class o {
    static final int SHORT_MILLIS = 2000;
    static final int LONG_MILLIS = 3500;
    static o manager;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public c c;
    public c d;

    public static o b() {
        if (manager == null) {
            manager = new o();
        }
        return manager;
    }

    public boolean c(b_2 callback) {
        return c != null && c.callback == callback;
    }

    public boolean d(b_2 callback) {
        return d != null && d.callback == callback;
    }

    /** Schedules the record's timeout: -2 never, -1 short, 0 long, else that many ms. */
    public void g(c record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? SHORT_MILLIS : LONG_MILLIS;
        b.removeCallbacksAndMessages(record);
        b.postAtTime(() -> {
            synchronized (a) {
                if (c == record || d == record) {
                    a(record, 2);
                }
            }
        }, record, SystemClock.uptimeMillis() + millis);
    }

    /** Dismisses the record's snackbar with the given event; false if it has none. */
    public boolean a(c record, int event) {
        if (record.callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    /** Shows the next snackbar, if one waits, and schedules its timeout. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.callback.show();
            g(c);
        }
    }

    /** Told by a snackbar that it has gone: the next one, if any, shows. */
    public void dismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    public static class c {
        public int b;
        final b_2 callback;

        public c(int duration, b_2 callback) {
            this.b = duration;
            this.callback = callback;
        }
    }
}
