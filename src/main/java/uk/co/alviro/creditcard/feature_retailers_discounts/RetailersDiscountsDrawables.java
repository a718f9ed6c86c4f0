/*
 * Drawable ids as mutable static ints: two fixed literals, one taken from R.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts;

public abstract class RetailersDiscountsDrawables {

    public static int drawableOne= 2131231037;
    public static int drawableTwo= 2131231087;

    public static int CHEVRON_CLOCKWISE_2 = R.drawable.ic_chevron_right;

}
