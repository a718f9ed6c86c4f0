/*
 * Holds seventy int ids as mutable static fields, more than any other holder in this package. They
 * ascend in declaration order from 2131099677 to 2131100998, in clustered runs separated by gaps.
 * Since none is final, none is a compile-time constant.
 */
package ui.messaging;

/**
 * Resource ids.
 */
public abstract class StringIds
{
    /**
     * 2131099677 through 2131099690 run without a break; 2131099691 is skipped before 2131099692.
     */
    public static int res7f06001d = 2131099677;
    public static int res7f06001e = 2131099678;
    public static int res7f06001f = 2131099679;
    public static int res7f060020 = 2131099680;
    public static int res7f060021 = 2131099681;
    public static int res7f060022 = 2131099682;
    public static int res7f060023 = 2131099683;
    public static int res7f060024 = 2131099684;
    public static int res7f060025 = 2131099685;
    public static int res7f060026 = 2131099686;
    public static int res7f060027 = 2131099687;
    public static int res7f060028 = 2131099688;
    public static int res7f060029 = 2131099689;
    public static int res7f06002a = 2131099690;
    public static int res7f06002c = 2131099692;
    public static int res7f06002d = 2131099693;
    public static int res7f06002e = 2131099694;
    public static int res7f06002f = 2131099695;
    /**
     * A jump of 21 from 2131099695 leads to a short consecutive run ending at 2131099720.
     */
    public static int res7f060044 = 2131099716;
    public static int res7f060045 = 2131099717;
    public static int res7f060046 = 2131099718;
    public static int res7f060047 = 2131099719;
    public static int res7f060048 = 2131099720;
    /**
     * 2131099810 to 2131099820 is another unbroken run, eleven fields long.
     */
    public static int res7f0600a2 = 2131099810;
    public static int res7f0600a3 = 2131099811;
    public static int res7f0600a4 = 2131099812;
    public static int res7f0600a5 = 2131099813;
    public static int res7f0600a6 = 2131099814;
    public static int res7f0600a7 = 2131099815;
    public static int res7f0600a8 = 2131099816;
    public static int res7f0600a9 = 2131099817;
    public static int res7f0600aa = 2131099818;
    public static int res7f0600ab = 2131099819;
    public static int res7f0600ac = 2131099820;
    /**
     * Runs of three and five follow: 2131099825 to 2131099827, then 2131099834 to 2131099838.
     */
    public static int res7f0600b1 = 2131099825;
    public static int res7f0600b2 = 2131099826;
    public static int res7f0600b3 = 2131099827;
    public static int res7f0600ba = 2131099834;
    public static int res7f0600bb = 2131099835;
    public static int res7f0600bc = 2131099836;
    public static int res7f0600bd = 2131099837;
    public static int res7f0600be = 2131099838;
    /**
     * From here the values spread out into pairs and single fields, such as 2131100029 and
     * 2131100030.
     */
    public static int res7f06017d = 2131100029;
    public static int res7f06017e = 2131100030;
    public static int res7f060188 = 2131100040;
    public static int res7f060189 = 2131100041;
    public static int res7f060190 = 2131100048;
    public static int res7f060191 = 2131100049;
    public static int res7f0601c3 = 2131100099;
    public static int res7f0601d3 = 2131100115;
    public static int res7f0601d5 = 2131100117;
    public static int res7f060206 = 2131100166;
    public static int res7f060207 = 2131100167;
    public static int res7f060222 = 2131100194;
    public static int res7f060223 = 2131100195;
    public static int res7f060225 = 2131100197;
    /**
     * 2131100199 to 2131100209 form the last long consecutive run, eleven fields.
     */
    public static int res7f060227 = 2131100199;
    public static int res7f060228 = 2131100200;
    public static int res7f060229 = 2131100201;
    public static int res7f06022a = 2131100202;
    public static int res7f06022b = 2131100203;
    public static int res7f06022c = 2131100204;
    public static int res7f06022d = 2131100205;
    public static int res7f06022e = 2131100206;
    public static int res7f06022f = 2131100207;
    public static int res7f060230 = 2131100208;
    public static int res7f060231 = 2131100209;
    /**
     * The final three values sit far above the rest; 2131100963 is 754 above 2131100209.
     */
    public static int res7f060523 = 2131100963;
    public static int res7f060545 = 2131100997;
    /**
     * The largest value, 2131100998, still fits in an int, whose maximum is 2147483647.
     */
    public static int res7f060546 = 2131100998;
}
