/*
 * Holds the layout ids of the legacy More menu rows and of several data-bound screens, each copied
 * from the app module's R.layout.
 */
package resources;

/** Layout ids of the legacy More menu's rows, and of the data-bound layouts of the app's mapper. */
public abstract class CreditCardLayoutIds {
    /**
     * The fields are public static but not final, so any code can reassign them at runtime, and
     * every reader then sees the new layout id.
     */
    public static int more_section_header = uk.co.alviro.creditcard.R.layout.more_section_header;
    public static int more_footer = uk.co.alviro.creditcard.R.layout.more_footer;
    public static int more_menu_item = uk.co.alviro.creditcard.R.layout.more_menu_item;
    public static int activityAccountInterstitialLayout = uk.co.alviro.creditcard.R.layout.activity_account_interstitial;
    public static int activityMainTabsLayout = uk.co.alviro.creditcard.R.layout.activity_main_tabs;
    public static int activityMoreLayout = uk.co.alviro.creditcard.R.layout.activity_more;
    public static int contentPaymentCalculatorLayout = uk.co.alviro.creditcard.R.layout.content_payment_calculator;
    public static int itemAccountNumberWithCardLayout = uk.co.alviro.creditcard.R.layout.item_account_number_with_card;
}
