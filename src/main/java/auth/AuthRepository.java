package auth;

import uk.co.alviro.creditcard.R;

/** String ids of the spend-authorisation result screen. */
public abstract class AuthRepository {
    public static int contactUsTitle = R.string.contact_us_title;
}
