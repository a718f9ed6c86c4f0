/*
 * Supplies the PaymentCalculator from providePaymentCalculator, needing only the module; null
 * raises NullPointerException at provision time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import calculator.PaymentCalculator;

public abstract class OffersProvider implements Factory {
    public static PaymentCalculator provideOffers(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.providePaymentCalculator());
    }
}
