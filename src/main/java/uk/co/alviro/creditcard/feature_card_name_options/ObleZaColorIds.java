/*
 * Holds color resource ids as static, non-final ints that screens read through these fields. Five
 * are numeric literals and three are taken from the app's R class. A renamed colour resource
 * therefore breaks the build for the named fields but not for the literals.
 */
package uk.co.alviro.creditcard.feature_card_name_options;

/* Color resource ids of this module. */
public abstract class ObleZaColorIds {
    public static int colorId1 = 2131099712;

    public static int colorId2 = 2131099789;

    public static int colorId3 = 2131100060;

    public static int colorId4 = 2131100090;

    public static int colorId5 = 2131101004;

    /* Named ids that the screens read. */
    public static int divider = uk.co.alviro.creditcard.R.color.divider;

    public static int previewNameText = uk.co.alviro.creditcard.R.color.card_name_preview_name_text;

    public static int radioButtonSelected = uk.co.alviro.creditcard.R.color.card_name_radio_button_selected;
}
