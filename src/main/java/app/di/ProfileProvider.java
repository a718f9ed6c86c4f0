package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.BipHandler;

public abstract class ProfileProvider implements Factory {
    /**
     * Needs only the module; the BipHandler comes from appModule.provideBipHandler.
     */
    public static BipHandler provideProfile(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideBipHandler());
    }
}
