/*
 * Names the drawables the faster payment screens use, each field reading its id from the module's
 * R class.
 */
package uk.co.alviro.feature_faster_payments;

/** Drawable resource ids of the faster payment screens. */
public final class DrawableRes {
    /**
     * Private, so the class is only a holder of static ids and is never instantiated.
     */
    private DrawableRes() {
    }

    public static final int backArrow = R.drawable.ic_back_arrow;
    public static final int checkboxChecked = R.drawable.pay_ic_check_active;
    public static final int checkboxUnchecked = R.drawable.pay_ic_check_inactive;
    public static final int inCycleIcon = R.drawable.pay_dd_in_cycle_icon;
    public static final int outOfCycleIcon = R.drawable.pay_dd_out_of_cycle_icon;
    public static final int ARROW_ICON = R.drawable.blue_link_arrow;
}
