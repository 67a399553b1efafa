package a.l;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the renamed AndroidX mutable live data: g sets the value and hands it to each
 * observer; c counts the observers.
 */
public class p<T> {
    public int c;
    final List<Consumer<? super T>> observers = new ArrayList<>();
    T value;
    boolean hasValue;

    public void g(T value) {
        this.value = value;
        hasValue = true;
        for (Consumer<? super T> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }

    /** Adds an observer, which gets the current value at once if there is one. */
    void observe(Consumer<? super T> observer) {
        observers.add(observer);
        c++;
        if (hasValue) {
            observer.accept(value);
        }
    }
}
