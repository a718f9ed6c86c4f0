package app.di;

import analytics.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import rating.InAppRater;

public abstract class PreferenceProvider implements Factory {
    /**
     * InAppRater needs only analytics; ScoreProvider then takes it to build AppRater.
     */
    public static InAppRater providePreference(AppModule appModule, Analytics egReporting) {
        return Preconditions.checkNotNullFromProvides(appModule.provideInAppRater(egReporting));
    }
}
