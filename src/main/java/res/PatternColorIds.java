/*
 * Gives each colour of the Callsign pattern grid a short name, each taken from R.color under the
 * callsign_pattern_ prefix.
 */
package res;

import uk.co.alviro.creditcard.R;

/**
 * Colour resource ids of the Callsign SDK's pattern grid.
 */
public class PatternColorIds {
    /**
     * correct and wrong are separate colours, and pathStart and pathEnd are two further colours.
     */
    public static final int correct = R.color.callsign_pattern_correct;
    public static final int highlight = R.color.callsign_pattern_highlight;
    public static final int inner = R.color.callsign_pattern_inner;
    public static final int neutral = R.color.callsign_pattern_neutral;
    public static final int outer = R.color.callsign_pattern_outer;
    public static final int pathEnd = R.color.callsign_pattern_path_end;
    public static final int pathStart = R.color.callsign_pattern_path_start;
    public static final int wrong = R.color.callsign_pattern_wrong;
}
