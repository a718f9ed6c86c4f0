package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.MarketingPushNotifications;
import uk.co.alviro.creditcard.model.AppState;

public abstract class AppStateProvider2 implements Factory {
    /**
     * Takes model.AppState, not the AppState2 used by CardDetailsProvider; MarketingPushNotifications is built
     * from it and the context.
     */
    public static MarketingPushNotifications provideAppState(AppModule appModule, Context context, AppState appStateService) {
        return Preconditions.checkNotNullFromProvides(appModule.provideAppLifecycle(context, appStateService));
    }
}
