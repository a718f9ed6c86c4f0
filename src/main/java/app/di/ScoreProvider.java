package app.di;

import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rating.AppRater;
import rating.InAppRater;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;

public abstract class ScoreProvider implements Factory {
    /**
     * AppRater depends on the preferences, the InAppRater and analytics; PreferenceProvider
     * is the provider that returns a InAppRater.
     */
    public static AppRater provideScore(AppModule appModule, AppPreferences inAppInfoPrefs, InAppRater editorLocalDataLib, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(appModule.provideInAppRatingManager(inAppInfoPrefs, editorLocalDataLib, analytics));
    }
}
