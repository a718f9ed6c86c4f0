package com.lannono.sdk.authentication;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannono.arocontroller.authentication.model.MechanismType;
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;
import com.lannono.sdk.internal.AuthenticatorRequirementData;

/**
 * Stand-in for the Callsign SDK's base of an app-supplied authenticator screen (vendor code that
 * can't be had); the bundled factories hand it out. Its members are the ones the bundled argument
 * builders and layout listener call.
 */
public abstract class ExternalAuthFragment extends Fragment {
    /** The tracker the screen records touches into; set by the screen as it starts. */
    protected BehaviorTracker behaviorTracker;

    public BehaviorTracker getBehaviorTracker() {
        return behaviorTracker;
    }

    /** The name of the mechanism that the requirement asks for, or null when it names none. */
    @Nullable
    public String mechanismType(AuthenticatorRequirementData data) {
        MechanismType type = data.getMechanismType();
        return type == null ? null : type.name();
    }
}
