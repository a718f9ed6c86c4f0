/*
 * Supplies the BrandNavigator from provideBrandNavigator with only the module as input, rejecting
 * a null result with NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.app.navigation.BrandNavigator;

public abstract class NavigatorProvider2 implements Factory {
    public static BrandNavigator provideNavigator(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideBrandNavigator());
    }
}
