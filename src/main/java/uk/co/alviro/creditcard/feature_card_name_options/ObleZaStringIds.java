/*
 * Holds string resource ids as static, non-final ints. Thirty-five fields are numeric literals,
 * and sixteen named fields read the app's R class. A renamed or removed string resource breaks the
 * build for the named fields, while the literals keep their numbers whatever the build assigns.
 */
package uk.co.alviro.creditcard.feature_card_name_options;

/**
 * String resource ids of this module.
 */
public abstract class ObleZaStringIds {
    /**
     * Literal ids rise with the field number, from stringId1 at 2132082715 to stringId26 at
     * 2132084934. They point at the intended strings only while the build assigns these same
     * numbers.
     */
    public static int stringId1 = 2132082715;

    public static int stringId2 = 2132082717;

    public static int stringId3 = 2132082720;

    public static int stringId4 = 2132082721;

    public static int stringId5 = 2132082722;

    public static int stringId6 = 2132082928;

    public static int stringId7 = 2132082929;

    public static int stringId8 = 2132082988;

    public static int stringId9 = 2132083051;

    public static int stringId10 = 2132083053;

    public static int stringId11 = 2132083054;

    public static int stringId12 = 2132083055;

    public static int stringId13 = 2132083661;

    public static int stringId14 = 2132083662;

    public static int stringId15 = 2132083671;

    public static int stringId16 = 2132083672;

    public static int stringId17 = 2132084435;

    public static int stringId18 = 2132084436;

    public static int stringId19 = 2132084437;

    public static int stringId20 = 2132084438;

    public static int stringId21 = 2132084780;

    public static int stringId22 = 2132084877;

    public static int stringId23 = 2132084878;

    public static int stringId24 = 2132084932;

    public static int stringId25 = 2132084933;

    public static int stringId26 = 2132084934;

    public static int stringIdUpperI = 2132085198;

    public static int stringIdUpperH = 2132084989;

    public static int stringIdUpperG = 2132084941;

    public static int stringIdUpperF = 2132084940;

    public static int stringIdUpperE = 2132084939;

    public static int stringIdUpperD = 2132084938;

    public static int stringIdUpperC = 2132084937;

    public static int stringIdUpperB = 2132084936;

    public static int stringIdUpperA = 2132084935;

    /* Named ids that the screens read. */
    public static int confirmButtonLabel = uk.co.alviro.creditcard.R.string.card_name_confirm_button_label;

    /**
     * Like every named field here, this tracks the R class, so it stays correct when resource
     * numbers change.
     */
    public static int confirmCardArtCaption = uk.co.alviro.creditcard.R.string.card_name_confirm_card_art_caption;

    public static int confirmFooterMessage = uk.co.alviro.creditcard.R.string.card_name_confirm_footer_message;

    public static int confirmHeading = uk.co.alviro.creditcard.R.string.card_name_confirm_heading;

    public static int confirmScreenTitle = uk.co.alviro.creditcard.R.string.card_name_confirm_screen_title;

    public static int exitDialogSubtitle = uk.co.alviro.creditcard.R.string.card_name_exit_dialog_subtitle;

    public static int exitDialogTitle = uk.co.alviro.creditcard.R.string.card_name_exit_dialog_title;

    public static int infoText = uk.co.alviro.creditcard.R.string.card_name_info_text;

    public static int nameAlert = uk.co.alviro.creditcard.R.string.card_name_name_alert;

    public static int radioButtonClickLabel = uk.co.alviro.creditcard.R.string.card_name_radio_button_click_label;

    public static int statusErrorMessage = uk.co.alviro.creditcard.R.string.card_name_status_error_message;

    public static int statusErrorTitle = uk.co.alviro.creditcard.R.string.card_name_status_error_title;

    public static int statusSuccessMessage = uk.co.alviro.creditcard.R.string.card_name_status_success_message;

    public static int statusSuccessTitle = uk.co.alviro.creditcard.R.string.card_name_status_success_title;

    public static int tellUsMore = uk.co.alviro.creditcard.R.string.card_name_tell_us_more;

    public static int toolbarTitle = uk.co.alviro.creditcard.R.string.card_name_toolbar_title;
}
