/*
 * Abstract callback whose subclasses handle success, progress, failure, cancel, error and
 * requirement results; dispatch forwards a finished RequestResult to the listener set through
 * setListener. setListener must come first, or dispatch throws IllegalStateException.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

/**
 * Request callback which hands the results over to the registered listener
 */
public abstract class RequestCallback implements ResultCallback {
    /**
     * Public, so it can also be assigned directly, including back to null.
     */
    @Nullable
    public RequestListener listener;

    public final void setListener(@NonNull RequestListener listener) {
        this.listener = listener;
    }

    public abstract void onSuccess(@NonNull AuthenticationResponse response);

    public abstract void onProgress(@NonNull AuthenticationResponse response);

    public abstract void onFailure(@NonNull AuthenticationResponse response);

    public abstract void onCancel();

    public abstract void onError(@Nullable String error);

    public abstract void onRequirementResult(@NonNull RequirementResultType response);

    public final void dispatch(@NonNull RequestResult result) {
        if (listener == null) {
            throw new IllegalStateException("No callback is registered");
        }
        result.getStatus().getType();
        // The shared device environment is refreshed on every dispatch, before the listener sees
        // the result.
        DeviceEnvironment.getInstance().refresh();
        listener.onResult(this, result);
    }
}
