package a.l;

import a.c.a.c.a_2;

import java.util.function.Consumer;

/**
 * Stand-in for the renamed AndroidX mapping observer: each value is mapped through the function
 * and set on the mediator.
 */
public class x<I, O> implements Consumer<I> {
    final n<O> mediator;
    final a_2<I, O> function;

    public x(n<O> mediator, a_2<I, O> function) {
        this.mediator = mediator;
        this.function = function;
    }

    @Override
    public void accept(I value) {
        mediator.g(function.a(value));
    }
}
