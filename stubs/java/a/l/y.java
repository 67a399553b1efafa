package a.l;

/**
 * Stand-in for the renamed AndroidX view model, kept in a view-model store e0.
 */
public class y {
    /** Called when its store drops it; a plain model holds nothing to release. */
    public void a() {
    }
}
