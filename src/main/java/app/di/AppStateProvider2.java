package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.AppLifecycle;
import uk.co.alviro.creditcard.model.AppState;

public abstract class AppStateProvider2 implements Factory {
    /**
     * Takes model.AppState, not the AppState2 used by CardDetailsProvider; AppLifecycle is built
     * from it and the context.
     */
    public static AppLifecycle provideAppState(AppModule appModule, Context context, AppState appStateService) {
        return Preconditions.checkNotNullFromProvides(appModule.provideAppLifecycle(context, appStateService));
    }
}
