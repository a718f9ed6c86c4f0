/*
 * Drawable and animation resource ids held in mutable static fields: six fixed numeric ids named
 * after their values, followed by references into the R class visible in this package. Among those
 * references are four R.anim entries, so not every field holds a drawable. Since the fields are
 * not final, callers read them at run time.
 */
package resources;

public abstract class DrawableIds {
    /**
     * These literal ids belong to one build's resource table and do not track regenerated R
     * values.
     */
    public static int DRAWABLE_2130837504 = 2130837504;
    public static int DRAWABLE_2130837505 = 2130837505;
    public static int DRAWABLE_2130837550 = 2130837550;
    public static int DRAWABLE_2130837551 = 2130837551;
    public static int DRAWABLE_2130837552 = 2130837552;
    public static int DRAWABLE_2130837553 = 2130837553;
    /**
     * Field names often differ from the resources they point to, e.g. ic_credit_card holds
     * R.drawable.ic_card_fill and toolbarBackIcon holds R.drawable.ic_back. A search for a
     * resource name will not find its field.
     */
    public static int errorImage = R.drawable.ic_error;
    public static int ic_credit_card = R.drawable.ic_card_fill;
    public static int toolbarBackIcon = R.drawable.ic_back;
    public static int ic_chat_alert = R.drawable.ic_chat_alert;
    public static int ic_chat_options_menu_item = R.drawable.ic_chat_options_menu_item;
    public static int ic_options_menu_item_caret = R.drawable.ic_options_menu_item_caret;
    // The environment switcher's screen transition.
    public static int enter = R.anim.activity_open_from_right;
    public static int exit = R.anim.activity_open_to_left;
    public static int popEnter = R.anim.activity_close_from_left;
    public static int popExit = R.anim.activity_close_to_right;
    // The older pay screen's rows (ui/main/pay/PayUI.kt).
    public static int balanceIcon = R.drawable.ic_statement_open;
    /**
     * This group mixes drawables with differing prefixes, such as cc_, pay_ and wp_, so the field
     * name is the stable handle, not the resource name.
     */
    public static int onlinePaymentIcon = R.drawable.cc_icon_payments;
    public static int cardsIcon = R.drawable.pay_ic_credit_card_icon;
    public static int mobilePayIcon = R.drawable.wp_card_in_wallet;
    public static int infoIcon = R.drawable.ic_info;
    public static int chevronIcon = R.drawable.ic_chevron_right;
    // The Callsign swipe card's logo while its own fails to load.
    public static int defaultLogo = R.drawable.default_logo;
}
