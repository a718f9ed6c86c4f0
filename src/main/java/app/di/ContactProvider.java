/*
 * Supplies the BipConfig straight from provideBipConfig, taking only the module; null raises
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import contracts.BipConfig;

public abstract class ContactProvider implements Factory {
    public static BipConfig provideContact(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideBipConfig());
    }
}
