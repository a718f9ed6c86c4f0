/*
 * Singleton reached through INSTANCE; getProductName and getAppName both return the same fixed
 * string.
 */
package uk.co.alviro.creditcard.app;

public final class ProductNames {

    public static final ProductNames INSTANCE = new ProductNames();

    private ProductNames() {
        // Restrict instantiation
    }

    public String getProductName() {
        return "Opus";
    }

    public String getAppName() {
        return "Opus";
    }
}
