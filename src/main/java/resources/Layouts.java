package resources;

import uk.co.alviro.creditcard.R;

/**
 * Layout resource ids of the Callsign SDK's PIN grid cells, under the name its files in this package import.
 */
public class Layouts extends res.LayoutIds {
    public static final int pinDigitText = R.layout.callsign_pin_digit_text;
    public static final int pinDigitCheckbox = R.layout.callsign_pin_digit_checkbox;
    public static final int activity_sdk = R.layout.callsign_activity_sdk;
    public static final int fragmentPin = R.layout.callsign_fragment_pin;
}
