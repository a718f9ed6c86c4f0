/*
 * Holds int ids as public static fields of an abstract class, so it can't be created with new. The
 * values ascend in declaration order from 2131034114 to 2131034179, with gaps.
 * MessagingUiManager.openConversation passes enableOfflineMessaging to Configuration.getBoolean as
 * a lookup key, so that field serves as a setting key rather than a value read on its own.
 */
package ui.messaging;

/**
 * Resource ids.
 * These ids are not constants, so they cannot be used in a switch statement;
 * use if-else instead.
 */

public abstract class ColorIds
{
    /**
     * The first fields differ by one (2131034114, 2131034115, 2131034116), but gaps follow, so no
     * id can be computed from a neighbour by adding an offset.
     */
    public static int res7f050002 = 2131034114;
    public static int res7f050003 = 2131034115;
    public static int res7f050004 = 2131034116;
    public static int res7f050006 = 2131034118;
    public static int res7f050008 = 2131034120;
    public static int res7f050009 = 2131034121;
    public static int res7f05000b = 2131034123;
    public static int res7f05000c = 2131034124;
    public static int res7f05000e = 2131034126;
    public static int res7f050013 = 2131034131;
    public static int res7f050015 = 2131034133;
    public static int res7f050016 = 2131034134;
    public static int res7f050017 = 2131034135;
    public static int res7f05001a = 2131034138;
    public static int res7f05001b = 2131034139;
    public static int res7f05001e = 2131034142;
    public static int res7f050022 = 2131034146;
    public static int res7f050023 = 2131034147;

    /**
     * Checked before starting the offline messaging trace when a conversation is opened.
     */
    public static int enableOfflineMessaging = 2131034149;


    /**
     * Because these fields aren't final, javac doesn't inline them into callers, so a value
     * reassigned at run time is seen by every later read.
     */
    public static int res7f050027 = 2131034151;
    public static int res7f050029 = 2131034153;
    public static int res7f05002a = 2131034154;
    public static int res7f05002b = 2131034155;
    public static int res7f05002c = 2131034156;
    public static int res7f05002d = 2131034157;
    public static int res7f05002e = 2131034158;
    public static int res7f05002f = 2131034159;
    public static int res7f050030 = 2131034160;
    public static int res7f050033 = 2131034163;
    public static int res7f050034 = 2131034164;
    public static int res7f050036 = 2131034166;
    public static int res7f050037 = 2131034167;
    public static int res7f050038 = 2131034168;
    public static int res7f050039 = 2131034169;
    public static int res7f05003b = 2131034171;
    public static int res7f05003c = 2131034172;
    public static int res7f05003f = 2131034175;
    public static int res7f050040 = 2131034176;
    public static int res7f050042 = 2131034178;
    public static int res7f050043 = 2131034179;
}
