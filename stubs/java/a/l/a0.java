package a.l;

/**
 * Stand-in for the renamed AndroidX view-model factory.
 */
public interface a0 {
    y a(Class<? extends y> modelClass);
}
