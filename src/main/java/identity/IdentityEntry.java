package identity;

import features.FeatureFlags;

/** An entry that AppComponent builds over the feature flags. */
public class IdentityEntry {

    private final FeatureFlags featureFlags;

    public IdentityEntry(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }
}
