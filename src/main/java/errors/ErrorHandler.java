package errors;

import androidx.fragment.app.Fragment;
import app.config.ErrorDialogHandler;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bound once in AppComponent's graph and handed to the screens and repositories it builds. Made
 * over a screen, it is that screen's error dialog (the spending-cap adjustment's name for
 * {@link ErrorDialogHandler}).
 */
@Singleton
public class ErrorHandler {

    private final Fragment fragment;

    @Inject
    public ErrorHandler() {
        this.fragment = null;
    }

    public ErrorHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    public void handle(Throwable error) {
        new ErrorDialogHandler(fragment).handle(error);
    }
}
