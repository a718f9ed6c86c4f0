package com.lannono.sdk.authentication;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lannono.arocontroller.authentication.model.MechanismType;
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.internal.AuthChallenge;
import com.lannono.sdk.internal.AuthRequest;
import com.lannono.sdk.internal.AuthenticatorRequirementData;
import com.lannono.sdk.internal.BehaviorTrackingEditText;
import com.lannono.sdk.internal.DefaultBehaviorTracker;
import com.lannono.sdk.internal.ErrorEventListener;
import com.lannono.sdk.internal.LifecycleBehaviorTracker;
import com.lannono.sdk.internal.ParcelableRequestInfo;
import com.lannono.sdk.internal.RequirementChallenge;
import com.lannono.sdk.internal.RequirementData;
import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata;
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData;

/**
 * Stand-in for the Callsign SDK's base of an authenticator screen (vendor code that can't be had) over the SDK's
 * base authenticator fragment (BehaviorTrackingEditText: its bundle keys, behaviour tracker, pending states and
 * cancel sheet); the bundled factories hand it out. Its own members are the ones the bundled argument builders and
 * the screens call.
 */
public abstract class ExternalAuthFragment extends BehaviorTrackingEditText implements ErrorEventListener,
        BehaviorTracker.BehaviorUiListener {
    @Nullable
    private AuthChallenge challenge;

    /** The request whose behaviour the screen collects, when it has one. */
    @Nullable
    private AuthRequest authRequest;

    public void setAuthRequest(@Nullable AuthRequest authRequest) {
        this.authRequest = authRequest;
    }

    /** The screen's behaviour tracker: the SDK's sensor and touch tracker, whose state the screen shows. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBehaviorTracker(new LifecycleBehaviorTracker(this, new DefaultBehaviorTracker(requireContext())));
    }

    /** Starts the screen's behaviour collection for its request. */
    @Override
    public void startCollectingData() {
        getDataCollectorViewModel().startCollection(authRequest, requireActivity());
    }

    /** The name of the mechanism that the requirement asks for, or null when it names none. */
    @Nullable
    public String mechanismType(AuthenticatorRequirementData data) {
        MechanismType type = data.getMechanismType();
        return type == null ? null : type.name();
    }

    /** Puts the screen data and whether behaviour is recorded into the arguments, and keeps the challenge. */
    public void addCallsignDataForBiometric(AuthUiData authData, boolean behaviorRecordingEnabled,
                                            AuthChallenge challenge) {
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        arguments.putParcelable(AUTH_UI_DATA_KEY, authData);
        arguments.putBoolean(BEHAVIOR_RECORDING_ENABLED, behaviorRecordingEnabled);
        setArguments(arguments);
        this.challenge = challenge;
    }

    /** The screens' name for the same: the screen data, whether behaviour is recorded, and the challenge. */
    public void addCallsignData(AuthUiData authData, boolean behaviorRecordingEnabled, AuthChallenge challenge) {
        addCallsignDataForBiometric(authData, behaviorRecordingEnabled, challenge);
    }

    /**
     * The approval screens' form: the request info goes into the screen data bundle as PAYMENT_DATA, with whether
     * behaviour is recorded; the challenge is kept.
     */
    public void addCallsignData(ParcelableRequestInfo data, boolean behaviorRecordingEnabled, AuthChallenge challenge) {
        putScreenData(PAYMENT_DATA, data, behaviorRecordingEnabled, challenge);
    }

    /** The PIN screen's name for the same: its settings go into the arguments' screen bundle. */
    public void setUiData(android.os.Parcelable configuration, boolean behaviorRecordingEnabled, AuthChallenge challenge) {
        putScreenData(PIN_CONFIGURATION_KEY, configuration, behaviorRecordingEnabled, challenge);
    }

    /** Puts one value into the arguments' screen bundle under key, with whether behaviour is recorded; keeps the challenge. */
    private void putScreenData(String key, android.os.Parcelable value, boolean behaviorRecordingEnabled,
                               AuthChallenge challenge) {
        Bundle screenData = new Bundle();
        screenData.putParcelable(key, value);
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        arguments.putBundle(CALLSIGN_DATA_KEY, screenData);
        arguments.putBoolean(BEHAVIOR_RECORDING_ENABLED, behaviorRecordingEnabled);
        setArguments(arguments);
        this.challenge = challenge;
    }

    /** An external authenticator's form: the challenge is its requirement as the screens take it. */
    public void addCallsignData(AuthUiData authData, boolean behaviorRecordingEnabled,
                                @Nullable RequirementChallenge challenge) {
        addCallsignDataForBiometric(authData, behaviorRecordingEnabled, challenge == null ? null : challenge.toAuthChallenge());
    }

    /** The requirement's metadata, for an external authenticator's screen. */
    public void addAuthMetadata(@Nullable ExternalAuthMetadata metadata) {
        putArgument(AUTH_METADATA_KEY, metadata);
    }

    /** The requirement's challenge data, for an external authenticator's screen. */
    public void addGenericChallengeData(@Nullable GenericChallengeData data) {
        putArgument(GENERIC_DATA_KEY, data);
    }

    /** The requirement itself (its id and authenticator data), for an external authenticator's screen. */
    public void addHybridRequirementData(RequirementChallenge challenge) {
        putArgument(REQUIREMENT_DATA_KEY, new RequirementData(challenge.getRequirementId(), null,
                challenge.getRequirement() == null ? null : challenge.getRequirement().getData(), null));
    }

    private void putArgument(String key, @Nullable android.os.Parcelable value) {
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        arguments.putParcelable(key, value);
        setArguments(arguments);
    }

    /** The screen data put into the arguments. */
    public AuthUiData getAuthUiData() {
        return requireArguments().getParcelable(AUTH_UI_DATA_KEY);
    }

    /** Whether the screen's behaviour input shows; a screen without one has nothing to change. */
    @Override
    public void showBehaviorUi(boolean acceptBehavior) {
    }

    /** Whether the screen's controls take input; a screen without any has nothing to change. */
    @Override
    public void setControlUiEnabled(boolean enabled) {
    }

    /** Records the touches on a view through the screen's behaviour tracker; the view still handles them. */
    public void initTouchDataRecording(View view) {
        view.setOnTouchListener((touched, event) -> {
            getBehaviorTracker().recordTouch(event);
            return false;
        });
    }

    /** The challenge the screen was made for. */
    @Nullable
    public AuthChallenge getChallenge() {
        return challenge;
    }
}
