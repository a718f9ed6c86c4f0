package app.di;

import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rating.AppRater;
import rating.RatingRequester;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;

public abstract class ScoreProvider implements Factory {
    /**
     * AppRater depends on the preferences, the RatingRequester and analytics; PreferenceProvider
     * is the provider that returns a RatingRequester.
     */
    public static AppRater provideScore(AppModule appModule, AppPreferences inAppInfoPrefs, RatingRequester editorLocalDataLib, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(appModule.provideInAppRatingManager(inAppInfoPrefs, editorLocalDataLib, analytics));
    }
}
