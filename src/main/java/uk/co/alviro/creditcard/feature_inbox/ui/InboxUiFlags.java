/*
 * A single switch, fixed to report enabled on every call.
 */
package uk.co.alviro.creditcard.feature_inbox.ui;

public abstract class InboxUiFlags {

    public static boolean isEnabled() {
        return true;
    }
}
