package com.lannono.sdk.internal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lannono.datacollector.AnonymousCollectionDetails;
import com.lannono.datacollector.CollectionDetails;
import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
import com.lannono.sdk.CallsignSdkState;
import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.activation.UsernameAvailability;
import com.lannono.sdk.activityfeed.data.model.ActivityResponse;
import com.lannono.sdk.authentication.ExternalAuthFragmentFactory;
import com.lannono.sdk.authentication.ExternalAuthenticatorFactory;
import com.lannono.sdk.authentication.PendingRequest;
import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.authentication.domain.model.TransactionRequest;
import com.lannono.sdk.authentication.domain.model.authenticator.BoundAuthenticator;
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails;
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment;
import com.lannono.sdk.broadcaster.CallsignBroadcastReceiver;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.common.domain.error.CallsignErrorDetails;
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException;
import com.lannono.sdk.initialization.Configuration;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Callsign SDK's repository (vendor code that can't be had): the members that
 * AuthenticatorFacade calls. It keeps the SDK's state on this device (configuration, device id, the
 * username bound here) and asks CallsignGatewayStandIn, the gateway's stand-in, to register, bind and
 * decide. Members for flows the stand-in has no gateway part for end in NOT_AVAILABLE.
 */
public final class SdkRepository {
    private static final SdkRepository INSTANCE = new SdkRepository();

    private final CallsignGatewayStandIn gateway = CallsignGatewayStandIn.getInstance();
    private final PublishSubject<Object> events = PublishSubject.create();
    private final String deviceId = UUID.randomUUID().toString();
    private Configuration configuration;
    private String boundUser;
    private Class<? extends Fragment> loadingIndicatorClass;
    private Bundle loadingIndicatorArguments;
    private Fragment loadingIndicator;

    public static SdkRepository getInstance() {
        return INSTANCE;
    }

    public Completable initializeWithConfiguration(Configuration configuration) {
        return Completable.fromAction(() -> this.configuration = configuration);
    }

    public Completable initializeWithSdn(String sdn) {
        return Completable.error(notAvailable());
    }

    public Completable initializeWithSdn(String sdn, String sdnSource, List<String> values) {
        return Completable.error(notAvailable());
    }

    public synchronized Configuration getConfiguration() {
        return configuration;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public synchronized CallsignSdkState getState() {
        if (configuration == null) {
            return CallsignSdkState.INITIALIZATION_REQUIRED;
        }
        return boundUser != null && gateway.isBound(boundUser, deviceId)
                ? CallsignSdkState.ACTIVATED : CallsignSdkState.NOT_ACTIVATED;
    }

    public void setLoadingIndicator(Fragment loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    public void setLoadingIndicator(Class<? extends Fragment> fragmentClass) {
        setLoadingIndicator(fragmentClass, null);
    }

    public void setLoadingIndicator(Class<? extends Fragment> fragmentClass, Bundle arguments) {
        loadingIndicatorClass = fragmentClass;
        loadingIndicatorArguments = arguments;
    }

    public void registerExternalAuthenticator(ExternalAuthenticatorFactory factory) {
    }

    public void registerExternalAuthenticator(String authenticatorClass, ExternalAuthFragmentFactory factory) {
    }

    public void registerCustomErrorFragments(List<CustomErrorDialogFragment> fragments) {
    }

    public void setIncludeLegacyProfileId(boolean include) {
    }

    public Completable registerAccount(Profile profile) {
        return registerAccount(profile, null);
    }

    public Completable registerAccount(Profile profile, RequestDetails requestDetails) {
        return registerAccountWithResult(profile, requestDetails).ignoreElement();
    }

    public Single<TransactionResult> registerAccountWithResult(Profile profile, RequestDetails requestDetails) {
        return Single.fromCallable(() -> {
            requireNotActivated();
            TransactionResult result = gateway.register(profile.getUserName(), deviceId);
            bind(profile.getUserName());
            return result;
        });
    }

    public Completable reactivateAccount(Profile profile) {
        return reactivateAccount(profile, null);
    }

    public Completable reactivateAccount(Profile profile, RequestDetails requestDetails) {
        return reactivateAccountWithResult(profile, requestDetails).ignoreElement();
    }

    public Single<TransactionResult> reactivateAccountWithResult(Profile profile, RequestDetails requestDetails) {
        return Single.fromCallable(() -> {
            requireNotActivated();
            TransactionResult result = gateway.bind(profile.getUserName(), deviceId);
            bind(profile.getUserName());
            return result;
        });
    }

    public Completable initiateRequest(TransactionRequest transactionRequest) {
        return Completable.error(notAvailable());
    }

    public Completable initiateRequest(String profileId, RequestDetails requestDetails) {
        return initiateRequestWithResult(profileId, requestDetails).ignoreElement();
    }

    public Single<TransactionResult> initiateRequestWithResult(String profileId, RequestDetails requestDetails) {
        return Single.fromCallable(() -> {
            requireInitialized();
            if (getState() != CallsignSdkState.ACTIVATED) {
                throw error(CallsignError.ACCOUNT_NOT_ACTIVATED, "Account is not activated on this device");
            }
            return gateway.decide(boundUser, deviceId, profileId);
        });
    }

    public <T> Observable<T> observe(Class<T> eventClass) {
        return events.ofType(eventClass);
    }

    public Single<OpenIdResult> initiateOpenIdRequest(OpenIdRequestDetails details) {
        return Single.error(notAvailable());
    }

    public Single<Boolean> handlePushNotification(Map<String, String> data,
                                                  Class<? extends CallsignBroadcastReceiver> receiverClass) {
        return Single.error(notAvailable());
    }

    public Completable setPushNotificationToken(String token) {
        return Completable.error(notAvailable());
    }

    public Completable processRequest(String action) {
        return Completable.error(notAvailable());
    }

    public Single<List<PendingRequest>> fetchPendingRequests() {
        return Single.error(notAvailable());
    }

    public Single<List<PendingRequest>> fetchPendingRequests(String userId) {
        return Single.error(notAvailable());
    }

    public Single<List<BoundAuthenticator>> fetchAuthenticators() {
        return Single.error(notAvailable());
    }

    public Single<UsernameAvailability> isRegistered(String username) {
        return Single.fromCallable(() -> {
            requireInitialized();
            return gateway.isRegistered(username)
                    ? UsernameAvailability.AVAILABLE_TO_BIND : UsernameAvailability.AVAILABLE_TO_REGISTER;
        });
    }

    public Single<Boolean> isCurrentDevice(String deviceId) {
        return Single.fromCallable(() -> this.deviceId.equals(deviceId));
    }

    public Single<List<String>> getBoundAuthenticators(boolean legacy) {
        return Single.error(notAvailable());
    }

    public Single<Profile> getSubscriber() {
        return Single.error(notAvailable());
    }

    public Completable logoutUser() {
        return Completable.error(notAvailable());
    }

    /** Unbinds this device at the gateway and forgets the configuration, so the SDK must be initialised again. */
    public Completable wipeData() {
        return Completable.fromAction(() -> {
            synchronized (this) {
                if (boundUser != null) {
                    gateway.unbind(boundUser, deviceId);
                }
                boundUser = null;
                configuration = null;
            }
        });
    }

    public Completable performDataCollection(CollectionDetails details) {
        return Completable.error(notAvailable());
    }

    public Completable performDeviceInfoCollection(CollectionDetails details) {
        return Completable.error(notAvailable());
    }

    public Completable performAnonymousDataCollection(AnonymousCollectionDetails details) {
        return Completable.error(notAvailable());
    }

    public IdResponse getDiagnostics() {
        return new IdResponse(deviceId);
    }

    public Single<ActivityResponse> getLatestActivityItems(Integer limit, Long from) {
        return Single.error(notAvailable());
    }

    public Single<ActivityResponse> getEarlierActivityItems(Integer limit, Long to) {
        return Single.error(notAvailable());
    }

    public Single<UserDevices> getUserDevices() {
        return Single.error(notAvailable());
    }

    public Single<List<Device>> getDevices() {
        return Single.error(notAvailable());
    }

    public Single<String> generatePasscode() {
        return Single.error(notAvailable());
    }

    private synchronized void bind(String username) {
        boundUser = username;
    }

    private void requireInitialized() {
        if (configuration == null) {
            throw new CallsignSdkNotInitializedException("SDK needs to be initialized first");
        }
    }

    private void requireNotActivated() {
        requireInitialized();
        if (getState() == CallsignSdkState.ACTIVATED) {
            throw error(CallsignError.ACCOUNT_ALREADY_ACTIVATED, "Account is already activated on this device");
        }
    }

    private static CallsignException error(CallsignError code, String message) {
        return new CallsignException(new CallsignErrorDetails(code, message, null));
    }

    private static CallsignException notAvailable() {
        return error(CallsignError.NOT_AVAILABLE, "Not available in this stand-in");
    }
}
