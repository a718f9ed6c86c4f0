package uk.co.alviro.feature_faster_payments;

/** Colour resource ids of the faster payment screens. */
public final class FeatureColors {
    private FeatureColors() {
    }

    public static final int disabledTitle = R.color.fp_disabled_title;
    public static final int inCycleBackground = R.color.fp_in_cycle_background;
    public static final int outOfCycleBackground = R.color.fp_out_of_cycle_background;
}
