package featuredisplay;

import toggles.ServerToggles;

/** Checks which features show, against the server toggles it is built over. */
public class FeatureDisplayChecker {

    private final ServerToggles serverToggles;

    public FeatureDisplayChecker(ServerToggles serverToggles) {
        this.serverToggles = serverToggles;
    }
}
