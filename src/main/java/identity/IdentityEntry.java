package identity;

import permission.PermissionsProvider;

/** An entry that AppComponent builds over the feature flags (the permissions provider). */
public class IdentityEntry {

    private final PermissionsProvider featureFlags;

    public IdentityEntry(PermissionsProvider featureFlags) {
        this.featureFlags = featureFlags;
    }
}
