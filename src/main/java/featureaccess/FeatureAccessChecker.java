package featureaccess;

import toggles.ServerToggles;

/** Checks features against the server toggles it is built over. */
public class FeatureAccessChecker {

    private final ServerToggles serverToggles;

    public FeatureAccessChecker(ServerToggles serverToggles) {
        this.serverToggles = serverToggles;
    }
}
