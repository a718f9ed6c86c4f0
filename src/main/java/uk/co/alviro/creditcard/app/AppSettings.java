package uk.co.alviro.creditcard.app;

import uk.co.alviro.creditcard.model.AppState;

/** The app's settings, held over the one AppState that AppModule builds them from. */
public class AppSettings {

    private final AppState appState;

    public AppSettings(AppState appState) {
        this.appState = appState;
    }
}
