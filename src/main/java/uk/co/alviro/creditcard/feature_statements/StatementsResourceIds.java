package uk.co.alviro.creditcard.feature_statements;

/**
 * These are public and non-final, so any code can reassign an id, and readers see whatever value
 * was last stored.
 */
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
}
