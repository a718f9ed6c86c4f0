package resources;

import uk.co.alviro.creditcard.R;

/**
 * The Callsign SDK's dialog theme, under the names its dialogs use.
 */
public class AnimRes {
    public static final int dialogTheme = R.style.CallsignDialog;
    public static final int dialog_theme = R.style.CallsignDialog;
    public static final int dialog_style = R.style.CallsignDialog;
}
