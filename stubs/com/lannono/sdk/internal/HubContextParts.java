package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.RequestDetails;

/*
 * Stand-ins for the Callsign SDK parts (vendor code that can't be had) that the hub (buttonsToHide) makes over its
 * instance-id source, context holder and organisation provider, under obfuscated names that no other file holds.
 * Each is a type the hub names and hands on, whose parts nothing reads (a constructor takes what the hub gives and
 * keeps none of it), except where the hub's use says which built type a part is.
 */

/**
 * The hub's base context over the crypto wrapper, the SDK state, its getUserName and the instance-id source: the
 * hub hands it to RequestSigner as its ActivationFlow, the built flow over that SDK state (its client, event bus and
 * registration flow made as SdkComponents makes them).
 */
class AuthBaseContext extends ActivationFlow {
    AuthBaseContext(isSuitableForDynamicLinking cryptoWrapper, UsernameAvailability state, getUserName target,
            InstanceProvider instance) {
        super(new ActivationClient(), state, new SdkEventBus(), new RegistrationFlow());
    }
}

/**
 * A part the hub makes over the organisation provider, its logoutUser and base context: a type the hub names and
 * hands on; nothing reads its parts.
 */
class setLoadingIndicator {
    setLoadingIndicator(OrganisationProvider organisation, logoutUser user, AuthBaseContext baseContext) {
    }
}

/**
 * A part the hub makes over its base context, the instance-id source, the crypto holder and biometric settings: a
 * type the hub names and hands on; nothing reads its parts.
 */
class passcodeGenerate {
    passcodeGenerate(AuthBaseContext baseContext, InstanceProvider instance, onAttach holder,
            addCallsignDataForBiometric biometric) {
    }
}

/**
 * A part the hub makes over the bind-response part, the session flow and the subscriber: a type the hub names and
 * hands on; nothing reads its parts.
 */
class component1 {
    component1(authBindResponseProcess process, AuthSessionFlow flow, SubscriberStore subscriber) {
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
