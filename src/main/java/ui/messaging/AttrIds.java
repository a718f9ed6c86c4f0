package ui.messaging;

/**
 * Resource ids.
 * These ids are not constants, so they cannot be used in a switch statement;
 * use if-else instead.
 */

public abstract class AttrIds
{
    /**
     * Each name is its value written in hex: 0x7f010033 is 2130772019.
     */
    public static int res7f010033 = 2130772019;
    public static int res7f010036 = 2130772022;
    public static int res7f010037 = 2130772023;
}
