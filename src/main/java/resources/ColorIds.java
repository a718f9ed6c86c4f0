/*
 * Color resource ids held in mutable static fields. Eight fixed numeric ids are named after their
 * own values, and six fields read their values from the app module's generated R.color. Because
 * none is final, the values are read at run time rather than inlined, and any code can reassign
 * them.
 */
package resources;

public abstract class ColorIds {
    /**
     * These literal ids are tied to one build's resource table and do not follow regenerated R
     * values the way the R references below do.
     */
    public static int COLOR_2131099712 = 2131099712;
    public static int COLOR_2131099789 = 2131099789;
    public static int COLOR_2131099792 = 2131099792;
    public static int COLOR_2131099968 = 2131099968;
    public static int COLOR_2131100064 = 2131100064;
    public static int COLOR_2131100883 = 2131100883;
    public static int COLOR_2131100886 = 2131100886;
    public static int COLOR_2131101003 = 2131101003;
    /** The payment slider's background, track below the minimum, track and markers. */
    public static int FULL_CREDIT_BLUE = uk.co.alviro.creditcard.R.color.payment_slider_background;
    public static int MIN_PAYMENT_TRACK = uk.co.alviro.creditcard.R.color.payment_slider_min_track;
    public static int DEFAULT_TRACK = uk.co.alviro.creditcard.R.color.payment_slider_track;
    public static int MARKER = uk.co.alviro.creditcard.R.color.payment_slider_marker;
    /** The older pay screen's section headers and its manage-direct-debit link. */
    public static int headerText = uk.co.alviro.creditcard.R.color.pay_header_text;
    public static int linkText = uk.co.alviro.creditcard.R.color.pay_link_text;
}
