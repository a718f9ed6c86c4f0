/*
 * Colour resource ids for the account summary. Some are literal numbers named after their own
 * values and others are taken from the R class; background is an alias of BACKGROUND.
 */
package uk.co.alviro.creditcard.accountsummary;

import uk.co.alviro.creditcard.R;

public abstract class ColorIds {
    public static int color2131099789 = 2131099789;
    public static int color2131100012 = 2131100012;
    public static int color2131100023 = 2131100023;
    public static int color2131100813 = 2131100813;
    public static int color2131100915 = 2131100915;
    public static int color2131100916 = 2131100916;
    public static int color2131100933 = 2131100933;
    public static int defaultErrorColor = R.color.account_summary_default_error_color;
    public static int noConnectionColor = R.color.account_summary_no_connection_color;
    public static int errorColor = R.color.account_summary_error_color;
    /**
     * background copies this value once, when the class initialises, so assigning BACKGROUND later
     * leaves background unchanged.
     */
    public static int BACKGROUND = R.color.account_summary_background;
    /** The pay breakdown's name for the background. */
    public static int background = BACKGROUND;
}
