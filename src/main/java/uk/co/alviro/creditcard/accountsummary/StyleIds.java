package uk.co.alviro.creditcard.accountsummary;

/**
 * Non-final static, so the value is read at run time, not inlined.
 */
public abstract class StyleIds {
    public static int style = 2132148647;
    /** The balance breakdown's name for the dialog style above. */
    public static int DIALOG_STYLE = style;
    /** The cashback's and the pay breakdown's names for it. */
    public static int dialogStyle = style;
    public static int pay_breakdown_dialog = style;
}
