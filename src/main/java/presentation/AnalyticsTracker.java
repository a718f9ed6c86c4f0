package presentation;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Bound once in AppComponent's graph and handed to the screens and repositories it builds. */
@Singleton
public class AnalyticsTracker {

    @Inject
    public AnalyticsTracker() {
    }
}
