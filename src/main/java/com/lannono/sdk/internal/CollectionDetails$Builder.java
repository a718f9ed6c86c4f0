package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

public class CollectionDetails$Builder extends BasePinAuthenticator {
    @Override
    @NonNull
    public final PinActionResult getAuthenticatorChallengeData(@NonNull PinAction action, @NonNull PinState state) {
        return action.getDisplayName(state, false);
    }

    @Override
    public final void getDisplayName(@NonNull PinState state) {
        getId(getId(RequirementResultType.SUCCESS).getDisplayName());
    }

    @Override
    public final void onPatternEntered(@NonNull PatternGrid grid, boolean z) {
        PatternGridImpl patternGridImpl = (PatternGridImpl) grid;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < patternGridImpl.capacity; i++) {
            if (i < patternGridImpl.size) {
                sb.append(patternGridImpl.cells[i]);
            } else {
                sb.append((char) 0);
            }
        }
        getId(getId(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).getDisplayValue(sb.toString()).getDisplayName());
    }

    @Override
    public final void onSessionUpdated(@NonNull PinState state) {
        super.onSessionUpdated(state);
        if (getDisplayValue(state)) {
            getId(new PinAction.Basic(), state);
        }
    }

    @Override
    public final void getAuthenticatorChallengeData(@NonNull PinState state) {
        super.getAuthenticatorChallengeData(state);
        if (getDisplayValue(state)) {
            getId(new PinAction.Basic(), state);
        }
    }

    @Override
    public final void getAuthenticatorChallengeData() {
        getDisplayName();
    }

    public CollectionDetails$Builder(@NonNull UiPresenter uiPresenter) {
        super(uiPresenter);
    }
}
