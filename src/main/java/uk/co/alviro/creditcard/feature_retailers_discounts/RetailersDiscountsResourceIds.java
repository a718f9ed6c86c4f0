/*
 * Collects resource ids for the retailers-and-discounts feature in public static ints that any
 * code can read or reassign, since none is final. The fields from resourceIdExtraA to resourceIdZ
 * hold fixed numeric literals. The named fields after them take their values from the module's
 * R.string class when this class is loaded, so they follow whatever ids the build assigns.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts;

public abstract class RetailersDiscountsResourceIds {
    /**
     * These five values carry on by one from resourceIdZ: resourceIdZ is 2132084479 and
     * resourceIdExtraA is 2132084480, up to resourceIdExtraE at 2132084484.
     */
    public static int resourceIdExtraA = 2132084480;
    public static int resourceIdExtraB = 2132084481;
    public static int resourceIdExtraC = 2132084482;
    public static int resourceIdExtraD = 2132084483;
    public static int resourceIdExtraE = 2132084484;

    /**
     * From resourceIdK to resourceIdZ the literals rise by one each, sixteen values in a row,
     * while resourceIdA to resourceIdJ are spread out with gaps between them.
     */
    public static  int resourceIdA = 2132083106;
    public static int resourceIdB = 2132083107;
    public static int resourceIdC = 2132083108;
    public static int resourceIdD = 2132083115;
    public static int resourceIdE = 2132083615;
    public static int resourceIdF = 2132083616;
    public static int resourceIdG = 2132083866;
    public static int resourceIdH = 2132083989;
    public static int resourceIdI = 2132084019;
    public static int resourceIdJ = 2132084331;
    public static int resourceIdK = 2132084464;
    public static int resourceIdL = 2132084465;
    public static int resourceIdM = 2132084466;
    public static int resourceIdN = 2132084467;
    public static int resourceIdO = 2132084468;
    public static int resourceIdP = 2132084469;
    public static int resourceIdQ = 2132084470;
    public static int resourceIdR = 2132084471;
    public static int resourceIdS = 2132084472;
    public static int resourceIdT = 2132084473;
    public static int resourceIdU = 2132084474;
    public static int resourceIdV = 2132084475;
    public static int resourceIdW = 2132084476;
    public static int resourceIdX = 2132084477;
    public static int resourceIdY = 2132084478;
    public static int resourceIdZ = 2132084479;

    // String ids that the feature's screens read by name.
    public static int sortNewestToOldest = R.string.rd_sort_newest_to_oldest;
    public static int sortOldestToNewest = R.string.rd_sort_oldest_to_newest;
    public static int sortAToZ = R.string.rd_sort_a_to_z;
    public static int sortZToA = R.string.rd_sort_z_to_a;
    public static int newOffer = R.string.rd_new_offer;
    public static int expires = R.string.rd_expires;
    /**
     * These two are written in upper case like constants, but like every field here they are not
     * final and can be reassigned.
     */
    public static int RETAILER_LOGO_CONTENT_DESC = R.string.rd_retailer_logo_content_desc;
    public static int CHEVRON_CONTENT_DESC = R.string.rd_chevron_content_desc;
    public static int errorDialogTitle = R.string.rd_error_dialog_title;
    public static int errorDialogMessage = R.string.rd_error_dialog_message;
    public static int errorDialogPositiveLabel = R.string.rd_error_dialog_positive_label;
    public static int errorDialogNegativeLabel = R.string.rd_error_dialog_negative_label;
    /**
     * From here to shop_now_button_text the field names copy the resource names, and those
     * resources lack the rd_ prefix that the other string resources in this class carry.
     */
    public static int t_and_c_title = R.string.t_and_c_title;
    public static int button_copy_label = R.string.button_copy_label;
    public static int button_copied_label = R.string.button_copied_label;
    public static int copy_code_helper_text = R.string.copy_code_helper_text;
    public static int terms_and_conditions_accordion_text = R.string.terms_and_conditions_accordion_text;
    public static int cookie_permission_hint = R.string.cookie_permission_hint;
    public static int shop_now_button_text = R.string.shop_now_button_text;
    public static int retailersDiscountsTitle = R.string.rd_retailers_discounts_title;
    public static int emptyScreenTitle = R.string.rd_empty_screen_title;
    public static int emptyScreenMessage = R.string.rd_empty_screen_message;
    /**
     * These four fields keep the rd_ resource name as the field name, unlike the camel-case fields
     * around them.
     */
    public static int rd_offers_and_discounts = R.string.rd_offers_and_discounts;
    public static int rd_all_shops = R.string.rd_all_shops;
    public static int rd_sort_by = R.string.rd_sort_by;
    public static int rd_sort_options = R.string.rd_sort_options;
    public static int interstitialTitle = R.string.rd_interstitial_title;
    public static int interstitialButtonLabel = R.string.rd_interstitial_button_label;
    public static int offersAndDiscountsMenuTitle = R.string.rd_offers_and_discounts_menu_title;
}
