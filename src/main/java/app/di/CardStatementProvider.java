/*
 * Turns a MoreFragmentFactory into the NavigationFactory binding by way of
 * provideNavigationConfig; if that returns null, a NullPointerException is thrown.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.NavigationFactory;
import uk.co.alviro.creditcard.app.MoreFragmentFactory;

public abstract class CardStatementProvider implements Factory {
    public static NavigationFactory provideCardStatement(AppModule appModule, MoreFragmentFactory configRegistry) {
        return Preconditions.checkNotNullFromProvides(appModule.provideNavigationConfig(configRegistry));
    }
}
