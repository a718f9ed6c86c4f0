package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/*
 * Joins for two types the hub (buttonsToHide, the Callsign SDK's service locator) names under obfuscated names that
 * no other file holds: each is a built type under the hub's name (a subclass, as Java sees no alias).
 */

/** The device's API level under the hub's name: the built DeviceApiLevel (the hub makes it over Build.VERSION.SDK_INT). */
class getRequirementData extends DeviceApiLevel {
    getRequirementData(int value) {
        super(value);
    }
}

/** The device-list request the hub hands to authBindRequestCreate under the hub's name: the built DeviceListFetcher. */
class BindRequestConfig extends DeviceListFetcher {
    BindRequestConfig(@NonNull DeviceApiClient client, @NonNull ActivationFlow activationFlow) {
        super(client, activationFlow);
    }
}
