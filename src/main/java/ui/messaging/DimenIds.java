/*
 * Holds nine int ids as mutable static fields, with values that jump widely, from 2131165268 to
 * 2131166463, so they are far from contiguous.
 */
package ui.messaging;

/**
 * Resource ids.
 */

public abstract class DimenIds
{
    public static int res7f070054 = 2131165268;
    public static int res7f070055 = 2131165269;
    public static int res7f070065 = 2131165285;
    public static int res7f0700c8 = 2131165384;
    public static int res7f0700ca = 2131165386;
    public static int res7f0701b0 = 2131165616;
    public static int res7f0704c7 = 2131166407;
    public static int res7f0704fe = 2131166462;
    public static int res7f0704ff = 2131166463;
}
