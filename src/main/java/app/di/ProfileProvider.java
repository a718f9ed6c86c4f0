package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import statelistener.RootStateListener;

public abstract class ProfileProvider implements Factory {
    /**
     * Needs only the module; the RootStateListener comes from appModule.provideBipHandler.
     */
    public static RootStateListener provideProfile(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideBipHandler());
    }
}
