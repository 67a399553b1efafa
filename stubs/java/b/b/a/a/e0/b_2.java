package b.b.a.a.e0;

/**
 * Stand-in for the renamed Material shadow delegate of the floating action button.
 */
public interface b_2 {
}
