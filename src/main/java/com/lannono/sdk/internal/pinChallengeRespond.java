/*
 * Runs profile-based requests for an authentication or activation flow. Each public method turns a
 * Profile into a user profile through ProfileMapper.toUserProfile and, when it has RequestDetails,
 * wraps both in a SubscriberRemoteV2. It puts that object into an isFieldValid.getDisplayName
 * builder and sends the builder's value through one of the passcodeSet request methods. The rest
 * of the chain passes in an error mapper and one of the processFields methods. Those methods all
 * delegate to the inherited getAuthenticatorChallengeData with a value that buttonsHelper derives
 * from activationFlow and stopHandler. The overridden getDisplayValue never sends a request and
 * always fails.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

import j8.a_2;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class pinChallengeRespond extends AuthFlowBase {
    /**
     * Passed with activationFlow into buttonsHelper.getAuthenticatorChallengeData by every
     * processFields method.
     */
    @NonNull
    private final InstanceProvider stopHandler;
    @NonNull
    private final ActivationFlow activationFlow;
    /**
     * Taken from the static SdkServices.getDisplayValue in the constructor rather than injected.
     */
    @NonNull
    private final SdkServices buttonsHelper;
    /**
     * Source of every request this class sends. Each public method calls a different one of its
     * methods.
     */
    @NonNull
    private final passcodeSetType passcodeSet;
    @NonNull
    private final ProfileMapper profileMapper;

    /**
     * activationFlow goes both to the superclass and to this class's field, so processFields can
     * pass it to buttonsHelper.
     */
    public pinChallengeRespond(@NonNull final OrganisationProvider organisationDetailsRepository,
                               @NonNull final UiPresenter ssoTokenRepository,
                               @NonNull final ActivityItemsHandler registrationApiService,
                               @NonNull final FlowContext registrationHelper,
                               @NonNull final passcodeSetType registrationRepository,
                               @NonNull final ActivationFlow activationFlow,
                               @NonNull final InstanceProvider stopHandler) {
        super(organisationDetailsRepository, ssoTokenRepository, registrationApiService, registrationHelper, activationFlow);
        this.passcodeSet = registrationRepository;
        this.activationFlow = activationFlow;
        this.stopHandler = stopHandler;
        this.buttonsHelper = SdkServices.getDisplayValue();
        SdkServices.getDisplayValue();
        this.profileMapper = new ProfileMapper();
    }



    /**
     * Callbacks for a PIN prompt. onPinEntered may receive null, and onDismissed has no value.
     */
    public interface Listener {
        void onPinEntered(@Nullable final String pin);

        void onDismissed();
    }

    /**
     * The request carries the mapped profile plus requestDetails, which may be null. It is sent
     * through passcodeSet.getDisplayName, and handleError is the error mapper, so a rejected
     * "userName" field surfaces as USERNAME_UNAVAILABLE.
     */
    public final Single<TransactionResult> authenticate(@NonNull final Profile remoteRegistration,
                                                     @Nullable final RequestDetails requestDetails) {
        final SubscriberRemoteV2 request = new SubscriberRemoteV2(
                ProfileMapper.toUserProfile(remoteRegistration),
                requestDetails);
        final isFieldValid.getDisplayName requestBuilder = new isFieldValid.getDisplayName<>();
        requestBuilder.getDisplayValue = request;

        return passcodeSet
                .getDisplayName(requestBuilder.getDisplayValue())
                .D(getAuthenticatorChallengeData.getId())
                .x(this::handleError)
                .p(this::processFieldsB)
                ;
    }

    /**
     * Sends the same request as authenticate, with the same handleError mapping. It differs in
     * processFieldsE and in the final s() call that yields an a_2.
     */
    public final a_2 authenticateCompletableOnly(@NonNull final Profile remoteRegistration,
                                                 @Nullable final RequestDetails requestDetails) {
        final SubscriberRemoteV2 request = new SubscriberRemoteV2(
                ProfileMapper.toUserProfile(remoteRegistration),
                requestDetails);
        final isFieldValid.getDisplayName requestBuilder = new isFieldValid.getDisplayName<>();
        requestBuilder.getDisplayValue = request;

        return passcodeSet
                .getDisplayName(requestBuilder.getDisplayValue())
                .D(getAuthenticatorChallengeData.getId())
                .x(this::handleError)
                .p(this::processFieldsE)
                .s();

    }

    /**
     * Every processFields method has this same body, so each one returns whatever
     * getAuthenticatorChallengeData builds from the response. It may throw SdkException.
     */
    private SingleSource processFieldsE(@NonNull final ApiResponse result)throws SdkException {
        return getAuthenticatorChallengeData(result,
                buttonsHelper.getAuthenticatorChallengeData(activationFlow, stopHandler))
                ;
    }

    private SingleSource processFieldsF(@NonNull final ApiResponse result)throws SdkException {
        return getAuthenticatorChallengeData(result,
                buttonsHelper.getAuthenticatorChallengeData(activationFlow, stopHandler))
                ;
    }

    private SingleSource processFieldsA(@NonNull final ApiResponse result)throws SdkException {
        return getAuthenticatorChallengeData(result,
                buttonsHelper.getAuthenticatorChallengeData(activationFlow, stopHandler))
                ;
    }

    /**
     * Wraps any throwable through SdkException.from into a failed Single. Unlike handleError, it
     * does not remap user-name conflicts.
     */
    private static SingleSource toErrorSource(@NonNull final Throwable error) {
        return Single.error(SdkException.from(error));
    }

    // Reports a taken user name as USERNAME_UNAVAILABLE, any other error as it is
    @NonNull
    private Single<ApiResponse<TransactionResult>> handleError(@NonNull final Throwable error) {
        // The error is wrapped first, so the field-name check works on any Throwable.
        SdkException wrappedError = SdkException.from(error);
        SdkException.Builder updatedError = null;
        // getFieldNames may return null. That case becomes an empty list, so the contains check
        // below cannot throw.
        final String[] fieldNames = wrappedError.getFieldNames();
        List<String> missingFields = fieldNames != null ?
                Arrays.asList(fieldNames) : new ArrayList<>();

        // For example, field names ["userName","email"] yield USERNAME_UNAVAILABLE with the
        // wrapped error as cause, while ["email"] returns the wrapped error unchanged.
        if (missingFields.contains("userName")) {
            updatedError = new SdkException.Builder(CallsignError.USERNAME_UNAVAILABLE);
            updatedError.message = "The requested username is not available";
            updatedError.cause = wrappedError;
        }

        return updatedError != null ? Single.error(updatedError.build()) :
                Single.error(wrappedError);
    }

    private SingleSource processFieldsB(@NonNull final ApiResponse result)throws SdkException {
        return getAuthenticatorChallengeData(result,
                buttonsHelper.getAuthenticatorChallengeData(activationFlow, stopHandler))
                ;
    }
    private static SingleSource toObservableError(@NonNull final Throwable error) {
        return Single.error(SdkException.from(error));
    }

    /**
     * This overload has no RequestDetails, so the mapped profile goes into the builder directly,
     * not inside a SubscriberRemoteV2. It uses toObservableError, so user-name conflicts are not
     * remapped.
     */
    public final a_2 authenticateCompletable(@NonNull final Profile remoteRegistration) {
        final isFieldValid.getDisplayName requestBuilder = new isFieldValid.getDisplayName<>();
        requestBuilder.getDisplayValue = ProfileMapper.toUserProfile(remoteRegistration);

        return passcodeSet
                .getAuthenticatorChallengeData(requestBuilder.getDisplayValue())
                .D(getAuthenticatorChallengeData.getId())
                .x(pinChallengeRespond::toObservableError)
                .p(this::processFieldsD)
                .s();

    }

    /**
     * Has the same request shape as the single-argument authenticateCompletable. It calls
     * passcodeSet.getDisplayValue instead and maps errors with handleError, so a taken user name
     * is reported as USERNAME_UNAVAILABLE.
     */
    public final a_2 submitProfileCompletable(@NonNull final Profile remoteRegistration) {
        final isFieldValid.getDisplayName requestBuilder = new isFieldValid.getDisplayName<>();
        requestBuilder.getDisplayValue = ProfileMapper.toUserProfile(remoteRegistration);

        return passcodeSet
                .getDisplayValue(requestBuilder.getDisplayValue())
                .D(getAuthenticatorChallengeData.getId())
                .x(this::handleError)
                .p(this::processFieldsF)
                .s();

    }

    private SingleSource processFieldsD(@NonNull final ApiResponse result)throws SdkException {
        return getAuthenticatorChallengeData(result,
                buttonsHelper.getAuthenticatorChallengeData(activationFlow, stopHandler))
                ;
    }

    /**
     * Sends the SubscriberRemoteV2 through passcodeSet.getId and maps errors with toErrorSource.
     */
    public final a_2 authenticateCompletable(@NonNull final Profile remoteRegistration,
                                             @Nullable final RequestDetails requestDetails) {
        final SubscriberRemoteV2 request = new SubscriberRemoteV2(
                ProfileMapper.toUserProfile(remoteRegistration),
                requestDetails);
        final isFieldValid.getDisplayName requestBuilder = new isFieldValid.getDisplayName<>();
        requestBuilder.getDisplayValue = request;

        return passcodeSet
                .getId(requestBuilder.getDisplayValue())
                .D(getAuthenticatorChallengeData.getId())
                .x(pinChallengeRespond::toErrorSource)
                .p(this::processFieldsA)
                .s();

    }

    private SingleSource processFieldsC(@NonNull final ApiResponse result)throws SdkException {
        return getAuthenticatorChallengeData(result,
                buttonsHelper.getAuthenticatorChallengeData(activationFlow, stopHandler))
                ;
    }

    /**
     * Takes a string key instead of a Profile and passes it straight to
     * passcodeSet.getAuthenticatorChallengeData. toProfileRemote then turns each result into a
     * UserProfile2.
     */
    public Single<UserProfile2> authenticateAsProfile(@NonNull final String registrationApiKey){

        return passcodeSet
                .getAuthenticatorChallengeData(registrationApiKey)
                .D(getAuthenticatorChallengeData.getId())
                .e(this::processFieldsD)
                .u(result -> toProfileRemote(this, result))
                ;
    }
    /**
     * Fails every time with ACCOUNT_ACTIVATION_ERROR and the message "Server response was not
     * valid", without contacting the server.
     */
    @Override
    public final Single<TransactionResult> getDisplayValue() {
        final SdkException.Builder errorBuilder =
                new SdkException.Builder(CallsignError.ACCOUNT_ACTIVATION_ERROR);
        errorBuilder.message = "Server response was not valid";
        return Single.error(errorBuilder.build());
    }
    /**
     * requireSuccess either throws SdkException or returns the payload, which is cast to
     * UserProfile2. A payload of another type throws ClassCastException.
     */
    private static UserProfile2 toProfileRemote(pinChallengeRespond pinChallengeRespond, @NonNull final ApiResponse result)throws SdkException{
        return (UserProfile2) ResponseHandlerBase.requireSuccess(result);
    }

    /**
     * Sends the same getId request as authenticateCompletable with details. It returns the Single
     * from processFieldsC directly instead of ending with s().
     */
    public final Single<TransactionResult> authenticateObservable(@NonNull final Profile remoteRegistration,
                                                               @Nullable final RequestDetails requestDetails) {
        final SubscriberRemoteV2 request = new SubscriberRemoteV2(
                ProfileMapper.toUserProfile(remoteRegistration),
                requestDetails);
        final isFieldValid.getDisplayName requestBuilder = new isFieldValid.getDisplayName<>();
        requestBuilder.getDisplayValue = request;

        return passcodeSet
                .getId(requestBuilder.getDisplayValue())
                .D(getAuthenticatorChallengeData.getId())
                .x(pinChallengeRespond::toObservableErrorAlt)
                .p(this::processFieldsC);
    }

    /**
     * Its behavior matches toErrorSource and toObservableError: the error is wrapped through
     * SdkException.from and nothing is remapped.
     */
    private static SingleSource toObservableErrorAlt(@NonNull final Throwable error) {
        return Single.error(SdkException.from(error));
    }

}
