/*
 * Holds six int ids as mutable static fields, each one above the last, from 2130837515 to
 * 2130837520.
 */
package ui.messaging;

/**
 * Resource ids.
 */

public abstract class DrawableIds
{
    public static int res7f02000b = 2130837515;
    public static int res7f02000c = 2130837516;
    public static int res7f02000d = 2130837517;
    public static int res7f02000e = 2130837518;
    public static int res7f02000f = 2130837519;
    public static int res7f020010 = 2130837520;
}
