package uk.co.alviro.creditcard.feature_statements;

/**
 * These are public and non-final, so any code may reassign them.
 */
public abstract class StatementsDrawableIds {

    public static int drawableId01 = 2131231087;
    public static int drawableId02 = 2131231096;
}
