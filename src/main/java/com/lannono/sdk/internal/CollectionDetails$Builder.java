/*
 * Adapts the PIN challenge flow of BasePinAuthenticator to a pattern grid. The challenge config
 * comes straight from the given action, and success is reported with the SUCCESS result type. When
 * a PIN is entered, the grid's cells are packed into a fixed-width string and reported under
 * COMPLETED_UNKNOWN_OUTCOME. Binding and authenticating both run the parent step first, then start
 * a Basic PIN action only when getDisplayValue accepts the state.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

public class CollectionDetails$Builder extends BasePinAuthenticator {
    @Override
    @NonNull
    public final PinConfiguration createChallengeConfig(@NonNull PinAction action, @NonNull AuthChallenge state) {
        return action.getDisplayName(state, false);
    }

    @Override
    public final void onSuccess(@NonNull AuthChallenge state) {
        getId(getId(RequirementResultType.SUCCESS).getDisplayName());
    }

    @Override
    public final void onPinEntered(@NonNull PinGridModel grid, boolean z) {
        // The cast requires a PatternGridImpl; any other PinGridModel implementation throws
        // ClassCastException here.
        PatternGridImpl patternGridImpl = (PatternGridImpl) grid;
        StringBuilder sb = new StringBuilder();
        // Pads up to capacity with NUL chars, so the string length equals capacity: capacity 4,
        // size 2 and cells 'a','b' give "ab\0\0".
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
    public final void onBind(@NonNull AuthChallenge state) {
        // The parent bind runs before the check; a Basic action starts only if
        // getDisplayValue(state) returns true.
        super.onBind(state);
        if (getDisplayValue(state)) {
            getId(new PinAction.Basic(), state);
        }
    }

    @Override
    public final void onAuthenticate(@NonNull AuthChallenge state) {
        super.onAuthenticate(state);
        if (getDisplayValue(state)) {
            getId(new PinAction.Basic(), state);
        }
    }

    @Override
    public final void onAllowedChanged() {
        getDisplayName();
    }

    public CollectionDetails$Builder(@NonNull UiPresenter uiPresenter) {
        super(uiPresenter);
    }
}
