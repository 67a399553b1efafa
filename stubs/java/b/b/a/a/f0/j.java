package b.b.a.a.f0;

/**
 * Stand-in for the renamed Material shape model: the floating action button is always a circle.
 */
public class j {
}
