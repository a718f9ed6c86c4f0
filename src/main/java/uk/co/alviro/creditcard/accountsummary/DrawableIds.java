/*
 * Drawable resource ids for the account summary. Some are literal numbers named after their values
 * and some are R.drawable references; all of them are mutable static fields.
 */
package uk.co.alviro.creditcard.accountsummary;

import uk.co.alviro.creditcard.R;

public abstract class DrawableIds {
    public static int drawable2131230879 = 2131230879;
    public static int drawable2131230890 = 2131230890;
    public static int drawable2131231087 = 2131231087;
    public static int drawable2131231096 = 2131231096;
    public static int drawable2131231132 = 2131231132;
    public static int drawable2131231255 = 2131231255;
    /** The pay breakdown's close icon. */
    public static int close = R.drawable.ic_close;
    /** The summary's toolbar logo. */
    public static int toolbarLogo = R.drawable.ic_header_logo;
}
