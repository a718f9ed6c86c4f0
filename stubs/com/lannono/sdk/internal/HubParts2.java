package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.RequestDetails;

/*
 * Stand-ins for the Callsign SDK parts (vendor code that can't be had) that the hub (buttonsToHide) makes over its
 * instance-id source, context holder and organisation provider, under obfuscated names that no other file holds.
 * Nothing outside the hub calls them, so each holds what the hub gives it (types named only), except where the
 * hub's use says which built type a part is.
 */

/**
 * The hub's base context over the crypto wrapper, the SDK state, its getUserName and the instance-id source: the
 * hub hands it to RequestSigner as its ActivationFlow, the built flow over that SDK state (its client, event bus and
 * registration flow made as SdkComponents makes them).
 */
class AuthBaseContext extends ActivationFlow {
    final isSuitableForDynamicLinking cryptoWrapper;
    final UsernameAvailability state;
    final getUserName target;
    final InstanceProvider instance;

    AuthBaseContext(isSuitableForDynamicLinking cryptoWrapper, UsernameAvailability state, getUserName target,
            InstanceProvider instance) {
        super(new ActivationClient(), state, new SdkEventBus(), new RegistrationFlow());
        this.cryptoWrapper = cryptoWrapper;
        this.state = state;
        this.target = target;
        this.instance = instance;
    }
}

/** A part the hub makes over the organisation provider, its logoutUser and base context (types named only). */
class setLoadingIndicator {
    final OrganisationProvider organisation;
    final logoutUser user;
    final AuthBaseContext baseContext;

    setLoadingIndicator(OrganisationProvider organisation, logoutUser user, AuthBaseContext baseContext) {
        this.organisation = organisation;
        this.user = user;
        this.baseContext = baseContext;
    }
}

/** A part the hub makes over its base context, the instance-id source, the crypto holder and biometric settings (types named only). */
class passcodeGenerate {
    final AuthBaseContext baseContext;
    final InstanceProvider instance;
    final onAttach holder;
    final addCallsignDataForBiometric biometric;

    passcodeGenerate(AuthBaseContext baseContext, InstanceProvider instance, onAttach holder,
            addCallsignDataForBiometric biometric) {
        this.baseContext = baseContext;
        this.instance = instance;
        this.holder = holder;
        this.biometric = biometric;
    }
}

/** The hub's session flow over its parts (types named only). */
class AuthSessionFlow {
    final initialize initializer;
    final isSuitableForDynamicLinking cryptoWrapper;
    final signData signer;
    final onAttach holder;
    final SubscriberStore subscriber;
    final setLoadingIndicator indicator;
    final getId id;
    final pinChallengeRespond profiles;

    AuthSessionFlow(initialize initializer, isSuitableForDynamicLinking cryptoWrapper, signData signer,
            onAttach holder, SubscriberStore subscriber, setLoadingIndicator indicator, getId id,
            pinChallengeRespond profiles) {
        this.initializer = initializer;
        this.cryptoWrapper = cryptoWrapper;
        this.signer = signer;
        this.holder = holder;
        this.subscriber = subscriber;
        this.indicator = indicator;
        this.id = id;
        this.profiles = profiles;
    }
}

/** A part the hub makes over the bind-response part, the session flow and the subscriber (types named only). */
class component1 {
    final authBindResponseProcess process;
    final AuthSessionFlow flow;
    final SubscriberStore subscriber;

    component1(authBindResponseProcess process, AuthSessionFlow flow, SubscriberStore subscriber) {
        this.process = process;
        this.flow = flow;
        this.subscriber = subscriber;
    }
}

/** The profile the hub's profile request carries: the built UserProfile2. */
class ProfileRemote extends UserProfile2 {
    ProfileRemote(@NonNull String id, @Nullable String firstName, @Nullable String lastName,
            @Nullable String phoneNumber, @Nullable String email) {
        super(id, firstName, lastName, phoneNumber, email);
    }
}

/** The hub's profile request: the built SubscriberRemoteV2 (the profile with the request details). */
class ProfileRequest extends SubscriberRemoteV2 {
    ProfileRequest(ProfileRemote remote, @Nullable RequestDetails details) {
        super(remote, details);
    }
}
