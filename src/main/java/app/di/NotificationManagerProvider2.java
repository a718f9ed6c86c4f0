/*
 * Returns the core package's NotificationManagerProvider type, not this class, which the module
 * builds from build-config information and an IntentFactory; the two names differ only by the
 * trailing 2. A null result throws.
 */
package app.di;

import app.config.BuildConfigInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.IntentFactory;

public abstract class NotificationManagerProvider2 implements Factory {
    public static NotificationManagerProvider provideNotificationManager(AppModule appModule, BuildConfigInfoProvider buildConfigInfoProvider, IntentFactory intentFactory) {
        return Preconditions.checkNotNullFromProvides(appModule.provideNotificationManager(buildConfigInfoProvider, intentFactory));
    }
}
