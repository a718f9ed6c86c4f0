package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

/**
 * Stand-in for the Callsign SDK's policy-flow context (vendor code that can't be had) that AuthFlowBase and
 * MechanismMode name: its coordinator's requirements handler, which takes the policy's next requirements with the
 * callback that answers them and lets them go when the flow ends, and the presenter the flow closes.
 */
public final class FlowContext {
    @NonNull
    public final Coordinator coordinator = new Coordinator();
    @NonNull
    public final UiPresenter initializer;

    public FlowContext(@NonNull UiPresenter initializer) {
        this.initializer = initializer;
    }

    public static final class Coordinator {
        @NonNull
        public final RequirementsHandler requirementsHandler = new RequirementsHandler();
    }

    /** Holds the requirements in progress and the callback that their result goes to. */
    public static final class RequirementsHandler {
        @Nullable
        private RequirementsCombinationResult pending;
        @Nullable
        private DataCollectorRequirementData$Creator callback;

        /** Takes the policy's next requirements; they stay in progress until answered or stopped. */
        public void getDisplayName(@NonNull RequirementsCombinationResult requirements,
                                   @NonNull DataCollectorRequirementData$Creator callback) {
            this.pending = requirements;
            this.callback = callback;
        }

        /** Ends the requirements in progress. */
        public void getId() {
            this.pending = null;
            this.callback = null;
        }
    }
}
