package statehandling;

import appstate.AppStateReader;
import appstate.StateCache;

/** Handles the app state through its reader and cache. */
public class AppStateHandler {

    private final AppStateReader reader;
    private final StateCache stateCache;

    public AppStateHandler(AppStateReader reader, StateCache stateCache) {
        this.reader = reader;
        this.stateCache = stateCache;
    }
}
