package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

import j8.t_2;

public final class CollectionMode extends BaseModeCollector {
    @Override
    @NonNull
    public final t_2<Boolean> getAuthenticatorChallengeData(boolean z) {
        return t_2.t(z);
    }

    @Override
    public final int writeToParcel() {
        return 3;
    }

    public CollectionMode(@NonNull UiPresenter uiPresenter) {
        super(uiPresenter);
    }
}
