/*
 * View ids held in mutable static fields, together with several drawable ids despite the class
 * name. Most come from the app module's generated R. One comes from the Material library's R, and
 * thirty fixed numeric ids named after their own values sit in the middle. None is final, so each
 * is read at run time rather than inlined into the code that uses it.
 */
package resources;

public abstract class ViewIds {
    /**
     * snackbar_text is the id of the message TextView inside a Material Snackbar, which lets code
     * look up that text view and restyle it.
     */
    public static int snackbarText = com.google.android.material.R.id.snackbar_text;
    /** The web view screen's fragment container and its chat menu item. */
    public static int container = uk.co.alviro.creditcard.R.id.container;
    public static int menu_chat = uk.co.alviro.creditcard.R.id.menu_chat;
    /** The home shell's fragment container and its bottom navigation items. */
    public static int fragmentContainer = uk.co.alviro.creditcard.R.id.fragmentContainer;
    /**
     * Each of the five nav fields holds an R.id value, so a bottom navigation menu renamed in
     * resources breaks here at compile time rather than at run time.
     */
    public static int navMain = uk.co.alviro.creditcard.R.id.navMain;
    public static int navTransactions = uk.co.alviro.creditcard.R.id.navTransactions;
    public static int navPay = uk.co.alviro.creditcard.R.id.navPay;
    public static int navMyCard = uk.co.alviro.creditcard.R.id.navMyCard;
    public static int navMore = uk.co.alviro.creditcard.R.id.navMore;
    /**
     * These thirty literal ids are tied to one build's resource table and, unlike the R
     * references, do not follow regenerated values.
     */
    public static int VIEW_2131231526 = 2131231526;
    public static int VIEW_2131231527 = 2131231527;
    public static int VIEW_2131231530 = 2131231530;
    public static int VIEW_2131231531 = 2131231531;
    public static int VIEW_2131230877 = 2131230877;
    public static int VIEW_2131230878 = 2131230878;
    public static int VIEW_2131230879 = 2131230879;
    public static int VIEW_2131230890 = 2131230890;
    public static int VIEW_2131230903 = 2131230903;
    public static int VIEW_2131230905 = 2131230905;
    public static int VIEW_2131230906 = 2131230906;
    public static int VIEW_2131231038 = 2131231038;
    public static int VIEW_2131231047 = 2131231047;
    public static int VIEW_2131231060 = 2131231060;
    public static int VIEW_2131231062 = 2131231062;
    public static int VIEW_2131231077 = 2131231077;
    public static int VIEW_2131231078 = 2131231078;
    public static int VIEW_2131231087 = 2131231087;
    public static int VIEW_2131231090 = 2131231090;
    public static int VIEW_2131231094 = 2131231094;
    public static int VIEW_2131231140 = 2131231140;
    public static int VIEW_2131231142 = 2131231142;
    public static int VIEW_2131231143 = 2131231143;
    public static int VIEW_2131231152 = 2131231152;
    public static int VIEW_2131231186 = 2131231186;
    public static int VIEW_2131231195 = 2131231195;
    public static int VIEW_2131231205 = 2131231205;
    public static int VIEW_2131231224 = 2131231224;
    public static int VIEW_2131231237 = 2131231237;
    public static int VIEW_2131231476 = 2131231476;
    /** The reversed brand logos of the credit-score ranges (BrandConfigImpl). */
    public static int ic_logo_iglo_reverse = uk.co.alviro.creditcard.R.drawable.ic_logo_iglo_reverse;
    public static int ic_logo_credit_one_reverse = uk.co.alviro.creditcard.R.drawable.ic_logo_credit_one_reverse;
    /** The legacy More menu's rows and the More screen's fragment container. */
    public static int menu_item_title = uk.co.alviro.creditcard.R.id.menu_item_title;
    public static int isNewImageView = uk.co.alviro.creditcard.R.id.isNewImageView;
    public static int menu_item_views_container = uk.co.alviro.creditcard.R.id.menu_item_views_container;
    public static int fl_more = uk.co.alviro.creditcard.R.id.fl_more;
    /** The credit-refund interstitial's picture. */
    public static int creditRefundImage = uk.co.alviro.creditcard.R.drawable.credit_refund_image;
    /** The payment slider's thumbs. */
    public static int RED_CIRCLE = uk.co.alviro.creditcard.R.drawable.payment_thumb_red_circle;
    public static int TRANSPARENT_CIRCLE = uk.co.alviro.creditcard.R.drawable.payment_thumb_transparent_circle;
    public static int GREEN_CHECK_CIRCLE = uk.co.alviro.creditcard.R.drawable.payment_thumb_green_check_circle;
    public static int BLUE_CIRCLE = uk.co.alviro.creditcard.R.drawable.payment_thumb_blue_circle;
}
