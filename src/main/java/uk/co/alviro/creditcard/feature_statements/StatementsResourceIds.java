/*
 * Holds color resource ids despite the class name: twelve literal values, then nine fields read
 * from R.color. Every field is public, static and not final, so it can be reassigned anywhere.
 */
package uk.co.alviro.creditcard.feature_statements;

import uk.co.alviro.creditcard.R;

public abstract class StatementsResourceIds {

    public static int resId01 = 2131099713;
    public static int resId02 = 2131099789;
    public static int resId03 = 2131100026;
    public static int resId04 = 2131100064;
    public static int resId05 = 2131100066;
    public static int resId06 = 2131100067;
    public static int resId07 = 2131100944;
    public static int resId08 = 2131100946;
    public static int resId09 = 2131100947;
    public static int resId10 = 2131100948;
    public static int resId11 = 2131100951;
    public static int resId12 = 2131100973;
    /**
     * From here to the end each value is an R.color id with the statements_ prefix, not a literal,
     * so it changes with the R class.
     */
    public static int alertText = R.color.statements_alert_text;
    public static int amountText = R.color.statements_amount_text;
    public static int dividerColor = R.color.statements_divider_color;
    public static int linkDisabled = R.color.statements_link_disabled;
    public static int linkEnabled = R.color.statements_link_enabled;
    public static int linkText = R.color.statements_link_text;
    public static int noStatementsTextColor = R.color.statements_no_statements_text_color;
    public static int screenBackground = R.color.statements_screen_background;
    public static int secondaryText = R.color.statements_secondary_text;
}
