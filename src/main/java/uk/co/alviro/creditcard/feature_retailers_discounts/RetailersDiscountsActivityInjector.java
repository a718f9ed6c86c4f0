package uk.co.alviro.creditcard.feature_retailers_discounts;

public interface RetailersDiscountsActivityInjector {
    /**
     * Implemented by the object generatedComponent() returns. injectIfNeeded casts to this type and calls it once
     * per activity.
     */
    void injectActivity(RetailersDiscountsActivity arg0);
}
