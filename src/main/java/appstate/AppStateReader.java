package appstate;

import uk.co.alviro.creditcard.model.AppState;

/** Reads the app state it wraps. */
public class AppStateReader {

    private final AppState appState;

    public AppStateReader(AppState appState) {
        this.appState = appState;
    }
}
