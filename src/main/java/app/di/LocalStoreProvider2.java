/*
 * Creates the AppPreferences from the Android context through provideLocalPrefs;
 * LocalRepositoryProvider and ScoreProvider both consume it. A null value raises an exception.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences;

public abstract class LocalStoreProvider2 implements Factory {
    public static AppPreferences provideLocalStore(AppModule appModule, Context androidContext) {
        return Preconditions.checkNotNullFromProvides(appModule.provideLocalPrefs(androidContext));
    }
}
