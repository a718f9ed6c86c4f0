/*
 * The provider is unscoped, so Dagger calls it on each request; FirebaseAnalytics.getInstance
 * still hands back one shared instance per app.
 */
package analytics;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.Module;
import dagger.Provides;

/** Provides Firebase's analytics for the app context. */
@Module
public final class AnalyticsModule {

    @Provides
    public FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
