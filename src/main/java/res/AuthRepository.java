package res;

import uk.co.alviro.creditcard.R;

/**
 * Drawable ids of the card art: b the plain card (loading, and the arrears overlay), c the error
 * mark, d the closed mark, f the frozen overlay, g the card art view's background.
 */
public abstract class AuthRepository {
    public static int b = R.drawable.card_art_placeholder;

    public static int c = R.drawable.ic_error;

    public static int d = R.drawable.card_art_closed;

    public static int f = R.drawable.frozen_overlay;

    public static int g = R.drawable.card_art_background;
}
