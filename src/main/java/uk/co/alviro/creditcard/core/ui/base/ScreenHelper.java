package uk.co.alviro.creditcard.core.ui.base;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Bound once in AppComponent's graph and handed to the screens it injects. */
@Singleton
public class ScreenHelper {

    @Inject
    public ScreenHelper() {
    }
}
