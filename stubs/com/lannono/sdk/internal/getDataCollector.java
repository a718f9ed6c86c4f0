package com.lannono.sdk.internal;

import android.content.Context;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the class whose simple name withDeliveryMode holds.
 * The hub (buttonsToHide) makes it over the app's context, a requirement's data and a mechanism type; it holds them (types named only).
 */
public final class getDataCollector {
    final Context context;
    final setTenantId requirement;
    final MechanismType type;

    getDataCollector(Context context, setTenantId requirement, MechanismType type) {
        this.context = context;
        this.requirement = requirement;
        this.type = type;
    }
}
