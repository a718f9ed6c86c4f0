package settings;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Bound once in AppComponent's graph and handed to the screens and repositories it builds. */
@Singleton
public class AppSettings {

    @Inject
    public AppSettings() {
    }
}
