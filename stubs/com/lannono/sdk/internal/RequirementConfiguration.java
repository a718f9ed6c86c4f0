package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's requirement configuration (vendor code that can't be had): its
 * settings, which carry the requirement's id.
 */
public final class RequirementConfiguration {
    private final Settings settings;

    public RequirementConfiguration(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        private final long requirementId;

        public Settings(long requirementId) {
            this.requirementId = requirementId;
        }

        public long getRequirementId() {
            return requirementId;
        }
    }
}
