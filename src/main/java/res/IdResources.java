/*
 * Gives code outside the app module one fixed set of names for the view ids of the Callsign
 * screens. Each field holds an R.id of the app module, and every target id carries the callsign_
 * prefix. The values are read once, when the class initializes, and the class holds no state
 * beyond these constants.
 */
package res;

import uk.co.alviro.creditcard.R;

/**
 * View ids that the Callsign SDK's screens look up.
 */
public class IdResources {
    /**
     * Field names mix camelCase and snake_case, while the target id is always the snake_case name
     * under the prefix; for example, acceptButton holds callsign_accept_button.
     */
    public static final int acceptButton = R.id.callsign_accept_button;
    public static final int backspace_button = R.id.callsign_backspace_button;
    public static final int button_touch_pad = R.id.callsign_button_touch_pad;
    public static final int callsignPowered = R.id.callsign_callsign_powered;
    public static final int cancelButton = R.id.callsign_cancel_button;
    public static final int card = R.id.callsign_card;
    public static final int closeButton = R.id.callsign_close_button;
    public static final int confirm_button = R.id.callsign_confirm_button;
    public static final int description = R.id.callsign_description;
    public static final int dialog_message = R.id.callsign_dialog_message;
    public static final int dialog_text = R.id.callsign_dialog_text;
    /**
     * title, titleText and dialog_title point at three different ids, and message, message_text
     * and dialog_message point at three more. Choose by the target id, because the field names
     * alone do not tell them apart.
     */
    public static final int dialog_title = R.id.callsign_dialog_title;
    public static final int error_image = R.id.callsign_error_image;
    public static final int error_message = R.id.callsign_error_message;
    public static final int fifthLabel = R.id.callsign_fifth_label;
    public static final int firstLabel = R.id.callsign_first_label;
    public static final int focus_view = R.id.callsign_focus_view;
    public static final int forgot_button = R.id.callsign_forgot_button;
    public static final int fourthLabel = R.id.callsign_fourth_label;
    public static final int hint = R.id.callsign_hint;
    public static final int icon = R.id.callsign_icon;
    public static final int imageLogo = R.id.callsign_image_logo;
    public static final int input = R.id.callsign_input;
    public static final int intercept_touch_layout = R.id.callsign_intercept_touch_layout;
    public static final int message = R.id.callsign_message;
    public static final int message_text = R.id.callsign_message_text;
    public static final int negative_button = R.id.callsign_negative_button;
    /**
     * The pin buttons map one to one by digit: pin_button_n holds R.id.callsign_pin_button_n for
     * each n from 1 to 9.
     */
    public static final int pin_button_1 = R.id.callsign_pin_button_1;
    public static final int pin_button_2 = R.id.callsign_pin_button_2;
    public static final int pin_button_3 = R.id.callsign_pin_button_3;
    public static final int pin_button_4 = R.id.callsign_pin_button_4;
    public static final int pin_button_5 = R.id.callsign_pin_button_5;
    public static final int pin_button_6 = R.id.callsign_pin_button_6;
    public static final int pin_button_7 = R.id.callsign_pin_button_7;
    public static final int pin_button_8 = R.id.callsign_pin_button_8;
    public static final int pin_button_9 = R.id.callsign_pin_button_9;
    public static final int pin_display = R.id.callsign_pin_display;
    public static final int pin_grid = R.id.callsign_pin_grid;
    public static final int pin_label = R.id.callsign_pin_label;
    public static final int positive_button = R.id.callsign_positive_button;
    public static final int primary_button = R.id.callsign_primary_button;
    /**
     * reject_button and rejectButton hold the same id, so a lookup through either name finds the
     * same view. Renaming callsign_reject_button changes both fields.
     */
    public static final int reject_button = R.id.callsign_reject_button;
    public static final int rejectButton = R.id.callsign_reject_button;
    public static final int secondary_button = R.id.callsign_secondary_button;
    public static final int secondLabel = R.id.callsign_second_label;
    public static final int submitButton = R.id.callsign_submit_button;
    public static final int subtitle = R.id.callsign_subtitle;
    public static final int subtitleText = R.id.callsign_subtitle_text;
    public static final int swipe_card = R.id.callsign_swipe_card;
    public static final int thirdLabel = R.id.callsign_third_label;
    public static final int title = R.id.callsign_title;
    public static final int titleText = R.id.callsign_title_text;
    public static final int value = R.id.callsign_value;
}
