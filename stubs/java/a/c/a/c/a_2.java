package a.c.a.c;

/**
 * Stand-in for the renamed AndroidX one-method function.
 */
public interface a_2<I, O> {
    O a(I input);
}
