/*
 * Two literal drawable ids and R.drawable.ic_close, each in a mutable public static int.
 */
package uk.co.alviro.creditcard.feature_statements;

import uk.co.alviro.creditcard.R;

public abstract class StatementsDrawableIds {

    public static int drawableId01 = 2131231087;
    public static int drawableId02 = 2131231096;
    public static int closeIcon = R.drawable.ic_close;
}
