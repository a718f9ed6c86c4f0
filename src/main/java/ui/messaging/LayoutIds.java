/*
 * Holds three consecutive mutable int ids, 2130903048 through 2130903050.
 */
package ui.messaging;

/**
 * Resource ids.
 */

public abstract class LayoutIds
{
    public static int res7f030008 = 2130903048;
    public static int res7f030009 = 2130903049;
    public static int res7f03000a = 2130903050;
}
