package app.di;

import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rating.RatingRequester;

public abstract class PreferenceProvider implements Factory {
    /**
     * RatingRequester needs only analytics; ScoreProvider then takes it to build AppRater.
     */
    public static RatingRequester providePreference(AppModule appModule, Analytics egReporting) {
        return Preconditions.checkNotNullFromProvides(appModule.provideInAppRater(egReporting));
    }
}
