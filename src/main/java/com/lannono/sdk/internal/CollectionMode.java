/*
 * Mode collector that reports the PIN status as exactly the flag it is given, in an
 * already-completed Single, and declares PIN version 3.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

import io.reactivex.Single;

public final class CollectionMode extends BaseModeCollector {
    @Override
    @NonNull
    public final Single<Boolean> fetchPinStatus(boolean z) {
        return Single.just(z);
    }

    @Override
    public final int getPinVersion() {
        return 3;
    }

    public CollectionMode(@NonNull UiPresenter uiPresenter) {
        super(uiPresenter);
    }
}
