package a.l;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Stand-in for the renamed AndroidX mediator live data: j holds its sources, each a live data
 * with the observer that its values go to.
 */
public class n<T> extends p<T> {
    public final Sources j = new Sources();

    public static class Sources extends HashMap<p<?>, a_2<?>> {
        /** Puts the source if the live data has none yet, and returns the one already there. */
        public a_2<?> d(p<?> liveData, a_2<?> source) {
            return putIfAbsent(liveData, source);
        }
    }

    public static class a_2<V> implements Consumer<V> {
        final p<V> liveData;
        public final Consumer<? super V> b;

        public a_2(p<V> liveData, Consumer<? super V> observer) {
            this.liveData = liveData;
            this.b = observer;
        }

        /** Starts observing the live data. */
        public void b() {
            liveData.observe(this);
        }

        @Override
        public void accept(V value) {
            b.accept(value);
        }
    }
}
