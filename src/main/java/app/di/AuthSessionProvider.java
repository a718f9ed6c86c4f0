/*
 * Supplies the module's TokenContainer, needing no inputs other than the AppModule; a null value
 * fails fast with an exception.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.auth.TokenContainer;

public abstract class AuthSessionProvider implements Factory {
    public static TokenContainer provideAuthSession(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideTokenContainer());
    }
}
