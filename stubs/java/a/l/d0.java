package a.l;

/**
 * Stand-in for the renamed AndroidX factory that is told when a stored view model is reused.
 */
public class d0 {
    /** A reused model keeps its state; there is nothing to renew here. */
    public void b(y model) {
    }
}
