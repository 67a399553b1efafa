package a.l;

/**
 * Stand-in for the renamed AndroidX keyed factory, which makes view models by their store key.
 */
public abstract class b0 extends d0 implements a0 {
    public abstract y c(String key, Class<? extends y> modelClass);

    @Override
    public y a(Class<? extends y> modelClass) {
        throw new UnsupportedOperationException("A keyed factory needs the key: call c");
    }
}
