/*
 * Names the layout resources that the Callsign screens and dialogs inflate, each under the
 * callsign_ prefix of the app module's R.layout. Each field is a static final int with no further
 * state.
 */
package res;

import uk.co.alviro.creditcard.R;

/**
 * Layout resource ids of the Callsign SDK's screens and dialogs.
 */
public class LayoutIds {
    public static final int cancelTransactionSheet = R.layout.callsign_cancel_transaction_sheet;
    /**
     * This layout id has the same name as IdResources.dialog_message, which is a view id. The two
     * are different resource types and cannot stand in for each other.
     */
    public static final int dialog_message = R.layout.callsign_dialog_message;
    public static final int fragment_biometric_challenge = R.layout.callsign_fragment_biometric_challenge;
    public static final int fragment_error = R.layout.callsign_fragment_error;
    public static final int fragment_session = R.layout.callsign_fragment_session;
    public static final int fragment_swipe = R.layout.callsign_fragment_swipe;
    public static final int fragmentRequirement = R.layout.callsign_fragment_requirement;
    public static final int fragmentWait = R.layout.callsign_fragment_wait;
    public static final int inputFragment = R.layout.callsign_input_fragment;
    public static final int item = R.layout.callsign_item;
    public static final int patternOverlay = R.layout.callsign_pattern_overlay;
    public static final int swipeCardLayout = R.layout.callsign_swipe_card_layout;
    public static final int text_dialog = R.layout.callsign_text_dialog;
}
