package a.l;

import java.util.HashMap;

/**
 * Stand-in for the renamed AndroidX view-model store: a holds the view models by key.
 */
public class e0 {
    public final HashMap<String, y> a = new HashMap<>();
}
