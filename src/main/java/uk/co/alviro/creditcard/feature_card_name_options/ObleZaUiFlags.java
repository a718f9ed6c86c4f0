/*
 * One switch whose isEnabled check always answers true, with no state.
 */
package uk.co.alviro.creditcard.feature_card_name_options;

public abstract class ObleZaUiFlags {

    public static boolean isEnabled() {
        return true;
    }
}
