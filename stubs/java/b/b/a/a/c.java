package b.b.a.a;

import com.renlevia.wss.R;

/**
 * Stand-in for the renamed Material colour resources that the floating action button's border
 * reads; the colours are the app's own.
 */
public final class c {
    public static final int design_fab_stroke_top_outer_color = R.color.design_fab_stroke_top_outer_color;
    public static final int design_fab_stroke_top_inner_color = R.color.design_fab_stroke_top_inner_color;
    public static final int design_fab_stroke_end_inner_color = R.color.design_fab_stroke_end_inner_color;
    public static final int design_fab_stroke_end_outer_color = R.color.design_fab_stroke_end_outer_color;
}
