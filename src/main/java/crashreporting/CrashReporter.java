package crashreporting;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Bound once in AppComponent's graph and handed to the screens and repositories it builds. */
@Singleton
public class CrashReporter {

    @Inject
    public CrashReporter() {
    }

    /** Records a failure the app could not handle; no crash-reporting service is bundled, so it goes to the log. */
    public void report(Throwable failure) {
        android.util.Log.e("CrashReporter", "Unhandled failure", failure);
    }
}
