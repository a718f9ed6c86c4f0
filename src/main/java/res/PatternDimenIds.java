package res;

import uk.co.alviro.creditcard.R;

/**
 * Dimension resource ids of the Callsign SDK's pattern grid.
 */
public class PatternDimenIds {
    public static final int dotRadius = R.dimen.callsign_pattern_dot_radius;
    public static final int strokeWidth = R.dimen.callsign_pattern_stroke_width;
}
