package com.lannono.sdk.authentication;

import androidx.fragment.app.Fragment;

import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker;

/**
 * Stand-in for the Callsign SDK's base of an app-supplied authenticator screen (vendor code that
 * can't be had); the bundled factories hand it out. Its member is the one the bundled layout listener
 * calls.
 */
public abstract class ExternalAuthFragment extends Fragment {
    /** The tracker the screen records touches into; set by the screen as it starts. */
    protected BehaviorTracker behaviorTracker;

    public BehaviorTracker getBehaviorTracker() {
        return behaviorTracker;
    }
}
