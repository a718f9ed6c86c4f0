package com.lannono.sdk.internal;

import java.util.Map;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the class whose simple name RequestIdTag holds.
 * The hub (buttonsToHide) makes it over a map of values and a requirement result type; it holds them (types named only).
 */
public final class transitProtectRequestId {
    final Map<String, String> values;
    final RequirementResultType type;

    transitProtectRequestId(Map<String, String> values, RequirementResultType type) {
        this.values = values;
        this.type = type;
    }
}
