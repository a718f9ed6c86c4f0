package p2;

import uk.co.alviro.creditcard.R;

/**
 * The Callsign SDK's drawable ids under the name its files in this package import (the error screen's icon).
 */
public class LayoutChangeListener {
    public static final int error_icon = R.drawable.callsign_error_icon;
}
