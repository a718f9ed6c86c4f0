/*
 * Base for requirement handlers that drive a UiPresenter, report results and post errors on the
 * shared EventBus. It keeps a weak reference to the current view, a holder whose creator builds
 * result objects, and a CompositeDisposable for running work. Completion and cancellation
 * callbacks hide the loading indicator, clear running work, drop the view reference and clear the
 * stored creator. Completion then stores a new creator built from the incoming data. Result
 * methods build a result of a given RequirementResultType from that creator and pass it to getId.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;
import com.lannono.sdk.common.domain.bus.ErrorEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class simpleProtectPasswordClear extends valueOf {
    @NonNull
    public final CompositeDisposable disposables = new CompositeDisposable();
    @NonNull
    public final isSuitableForDynamicLinking getId;
    @NonNull
    public final EventBus getAuthenticatorChallengeData;
    /**
     * Read from ServiceLocator once, when the instance is created.
     */
    @NonNull
    public BiometricConfig AuthenticatorChallengeData$1 = ServiceLocator.getInstance().biometricConfig();
    /**
     * Its getAuthenticatorChallengeData field holds the WeakReference that getDisplayName reads.
     * Resets replace it with an empty reference rather than null, so get() can still be called.
     */
    @NonNull
    public WeakFragmentHolder<BehaviorTrackingEditText> describeContents;
    /**
     * Its getAuthenticatorChallengeData field holds the current creator, which the result methods
     * call to start building a result.
     */
    @NonNull
    public final getClassName<List<com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData>> hashCode;
    @NonNull
    private final UiPresenter AuthenticatorChallengeData;

    /**
     * Hides the loading indicator first, then posts the message wrapped in an UNEXPECTED_ERROR
     * SdkException.
     */
    @Override
    public final void AuthenticatorChallengeData(@Nullable String error) {
        this.AuthenticatorChallengeData.hideLoadingIndicator();
        this.getAuthenticatorChallengeData.post(ErrorEvent.create(SdkException.fromError(com.lannono.sdk.CallsignError.UNEXPECTED_ERROR, error)));
    }

    /**
     * Throws NullPointerException before touching any state if the requirement data is missing. It
     * then resets and stores a creator built from the data's AuthenticatorChallengeData and the
     * requirement's challenge data.
     */
    @Override
    public void getAuthenticatorChallengeData(@NonNull setTenantId data) {
        AuthenticatorRequirementData requirements = Objects.requireNonNull(data.getDisplayName, "AuthenticatorRequirementData is null");
        this.AuthenticatorChallengeData.hideLoadingIndicator();
        this.disposables.clear();
        this.describeContents.getAuthenticatorChallengeData = new WeakReference<>(null);
        this.hashCode.getAuthenticatorChallengeData = null;
        this.hashCode.getAuthenticatorChallengeData = new AuthenticatorRequirementData$Creator<>(data.AuthenticatorChallengeData, requirements.getChallengeData());
    }

    /**
     * Resets like the completion callbacks but leaves the stored creator null.
     */
    @Override
    public void getDisplayValue() {
        this.AuthenticatorChallengeData.hideLoadingIndicator();
        this.disposables.clear();
        this.describeContents.getAuthenticatorChallengeData = new WeakReference<>(null);
        this.hashCode.getAuthenticatorChallengeData = null;
    }

    /**
     * Forwards only when the inherited getDisplayValue is set and its
     * getAuthenticatorChallengeData() returns true; otherwise nothing happens.
     */
    protected final void getId(@NonNull BehaviorTrackingEditText authenticatorData) {
        if (this.getDisplayValue != null && this.getDisplayValue.getAuthenticatorChallengeData()) {
            this.describeContents.getAuthenticatorChallengeData(this, authenticatorData);
        }
    }

    /**
     * Same steps as the other setTenantId callback above.
     */
    @Override
    public void AuthenticatorChallengeData(@NonNull setTenantId data) {
        AuthenticatorRequirementData requirements = Objects.requireNonNull(data.getDisplayName, "AuthenticatorRequirementData is null");
        this.AuthenticatorChallengeData.hideLoadingIndicator();
        this.disposables.clear();
        this.describeContents.getAuthenticatorChallengeData = new WeakReference<>(null);
        this.hashCode.getAuthenticatorChallengeData = null;
        this.hashCode.getAuthenticatorChallengeData = new AuthenticatorRequirementData$Creator<>(data.AuthenticatorChallengeData, requirements.getChallengeData());
    }

    @NonNull
    public final getAuthMechanismType.getDisplayValue getId(@NonNull RequirementResultType resultType) {
        return this.hashCode.AuthenticatorChallengeData(resultType);
    }

    @NonNull
    public final UiPresenter getId() {
        return this.AuthenticatorChallengeData;
    }

    /**
     * Missing metadata or a missing metadata id reports a FAILURE result coded
     * ERR_VALIDATION_FAILED and returns false.
     */
    public boolean getDisplayValue(@NonNull setTenantId data) {
        Metadata metadata = data.getDisplayValue;
        if (metadata == null || metadata.getId == null) {
            getId(this.hashCode.AuthenticatorChallengeData(RequirementResultType.FAILURE).describeContents("ERR_VALIDATION_FAILED").getDisplayName());
            return false;
        }
        return true;
    }

    /**
     * Builds a result of the given type with the response text and metadata attached, then hands
     * it to getId.
     */
    public final void getAuthenticatorChallengeData(@NonNull RequirementResultType resultType, @Nullable String response, @Nullable Map<String, String> metadata) {
        getId(this.hashCode.AuthenticatorChallengeData(resultType).getDisplayValue(response).AuthenticatorChallengeData(metadata).getDisplayName());
    }

    @Override
    public final void AuthenticatorChallengeData(@NonNull RequirementResultType resultType) {
        getId(this.hashCode.AuthenticatorChallengeData(resultType).getDisplayName());
    }

    /**
     * The view is kept strongly for loading control and also wrapped in the weak holder; the event
     * bus and the getId service come from ServiceLocator.
     */
    public simpleProtectPasswordClear(@NonNull UiPresenter view) {
        this.AuthenticatorChallengeData = view;
        ServiceLocator displayValue = ServiceLocator.getInstance();
        this.getAuthenticatorChallengeData = displayValue.AuthenticatorRequirementData$Creator();
        this.getId = displayValue.AuthenticatorChallengeData$1();
        this.describeContents = new WeakFragmentHolder<>(view);
        this.hashCode = new getClassName<>();
    }

    /**
     * Does nothing after a reset, because the reference then holds null.
     */
    protected final void getDisplayName() {
        BehaviorTrackingEditText requirement = (BehaviorTrackingEditText) this.describeContents.getAuthenticatorChallengeData.get();
        if (requirement != null) {
            requirement.showRejectOptions();
        }
    }
}
