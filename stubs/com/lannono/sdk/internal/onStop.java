package com.lannono.sdk.internal;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Stand-in (Callsign SDK, vendor code that can't be had): the instance-id source as the hub (buttonsToHide), ApiClient
 * and authBindRequestCreate name it (it was a Kotlin typealias of InstanceProvider, which Java can't see): the crypto
 * module's instance id for the SDK instance's channel, as the SDK's instance parts read it.
 */
public class onStop implements InstanceProvider {
    private final Mechanism cryptoModule;
    private final int channel;

    public onStop(Mechanism cryptoModule, int channel) {
        this.cryptoModule = cryptoModule;
        this.channel = channel;
    }

    /** The hub's form: the crypto module of its holder, for the given instance's channel. */
    onStop(Context context, int channel, OrganisationProvider organisation, onAttach holder,
            addCallsignDataForBiometric biometric) {
        this(holder.cryptoModule, channel);
    }

    @Nullable
    @Override
    public String getInstanceId() {
        return cryptoModule.getInstanceId(channel);
    }
}
