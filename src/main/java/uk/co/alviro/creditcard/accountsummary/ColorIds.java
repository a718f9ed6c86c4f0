package uk.co.alviro.creditcard.accountsummary;

/**
 * Each value equals the number in its name; the fields are not final, so they are never inlined
 * into callers.
 */
public abstract class ColorIds {
    public static int color2131099789 = 2131099789;
    public static int color2131100012 = 2131100012;
    public static int color2131100023 = 2131100023;
    public static int color2131100813 = 2131100813;
    public static int color2131100915 = 2131100915;
    public static int color2131100916 = 2131100916;
    public static int color2131100933 = 2131100933;
}
