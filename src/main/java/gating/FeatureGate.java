package gating;

import app.config2.FeatureToggles;

/** Gates features on the feature toggles it is built over. */
public class FeatureGate {

    private final FeatureToggles featureToggles;

    public FeatureGate(FeatureToggles featureToggles) {
        this.featureToggles = featureToggles;
    }
}
