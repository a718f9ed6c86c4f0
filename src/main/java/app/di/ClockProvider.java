package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import support.ApiErrorMapper;

public abstract class ClockProvider implements Factory {
    /**
     * Returns ApiErrorMapper from appModule.provideApiErrorMapper; trace the binding by that method
     * name.
     */
    public static ApiErrorMapper provideClock(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideApiErrorMapper());
    }
}
