/*
 * Holds dimension resource ids as static, non-final ints: six numeric literals and eight named
 * fields read from the app's R class. The named fields follow the R class when it is rebuilt,
 * while the literals keep their numbers whatever the build assigns.
 */
package uk.co.alviro.creditcard.feature_card_name_options;

/* Dimension resource ids of this module. */
public abstract class ObleZaDimenIds {
    /**
     * Fixed literals: these point at the intended dimensions only while the build gives those
     * resources these same numbers.
     */
    public static int dimenId1 = 2131166386;

    public static int dimenId2 = 2131166387;

    public static int dimenId3 = 2131166389;

    public static int dimenId4 = 2131166390;

    public static int dimenId5 = 2131166391;

    public static int dimenId6 = 2131166392;

    /* Named ids that the screens read. */
    public static int nameOnCardPadding = uk.co.alviro.creditcard.R.dimen.card_name_on_card_padding;

    public static int radioButtonVerticalPadding = uk.co.alviro.creditcard.R.dimen.card_name_radio_button_vertical_padding;

    public static int screenPadding = uk.co.alviro.creditcard.R.dimen.screen_padding;

    public static int sectionSpacing = uk.co.alviro.creditcard.R.dimen.section_spacing;

    public static int statusIconSpacing = uk.co.alviro.creditcard.R.dimen.card_name_status_icon_spacing;

    public static int statusTitleBottomPadding = uk.co.alviro.creditcard.R.dimen.card_name_status_title_bottom_padding;

    public static int toolbarTitlePadding = uk.co.alviro.creditcard.R.dimen.card_name_toolbar_title_padding;

    public static int infoCardImageBottomPadding = uk.co.alviro.creditcard.R.dimen.card_name_info_card_image_bottom_padding;
}
