/*
 * Supplies a WalletRefresher that the UseCaseComponent builds from the SessionRepository; if the
 * component returns null, NullPointerException is thrown.
 */
package app.di;

import app.wallet.WalletRefresher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.SessionRepository;

public abstract class SettingsProvider implements Factory {
    public static WalletRefresher provideSettings(UseCaseComponent component, SessionRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(component.walletRefresher(loginRepository));
    }
}
