/*
 * Holds drawable resource ids as static, non-final ints: five numeric literals plus five named
 * fields read from the app's R class.
 */
package uk.co.alviro.creditcard.feature_card_name_options;

/* Drawable resource ids of this module. */
public abstract class ObleZaDrawableIds {
    public static int drawableId1 = 2131230879;

    public static int drawableId2 = 2131231096;

    public static int drawableId3 = 2131231122;

    public static int drawableId4 = 2131231127;

    public static int drawableId5 = 2131231131;

    /* Named ids that the screens read. */
    public static int defaultCardArt = uk.co.alviro.creditcard.R.drawable.card_name_default_art;

    /**
     * Reads the same R drawable as defaultCardArt, but the two fields are separate, so reassigning
     * one leaves the other unchanged.
     */
    public static int previewCardArt = uk.co.alviro.creditcard.R.drawable.card_name_default_art;

    public static int statusSuccess = uk.co.alviro.creditcard.R.drawable.ic_success;

    public static int statusError = uk.co.alviro.creditcard.R.drawable.ic_error;

    public static int infoCardImage = uk.co.alviro.creditcard.R.drawable.card_name_info_card;
}
