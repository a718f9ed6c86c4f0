/*
 * Exposes the SDK's operations by wrapping each asynchronous repository call (Completable or
 * Single) in a subscription that delivers the outcome to caller-supplied success and error
 * callbacks, in most cases after switching to the main scheduler. Every subscription ends up in
 * the instance-wide disposables container, so unregisterCallbacks cancels all outstanding
 * callbacks at once. Request-style operations get a nested container that also listens for
 * ErrorEvent on the repository's bus. Whichever comes first (success, failure or a bus error) is
 * reported to the caller and disposes that container, which cancels the other subscriptions.
 * Failures become error details through toErrorDetails. It maps known exception types to codes and
 * otherwise builds a message with a reflective character-mixing routine driven by static key
 * values.
 */
package com.lannono.sdk.internal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import api.BrandNavigator;

import com.lannono.datacollector.AnonymousCollectionDetails;
import com.lannono.datacollector.CollectionDetails;
import com.lannono.sdk.CallsignError;
import com.lannono.sdk.CallsignException;
import com.lannono.sdk.CallsignSdkState;
import com.lannono.sdk.ErrorCallbackWithDetails;
import com.lannono.sdk.OnErrorCallback;
import com.lannono.sdk.OnSuccessCallback;
import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.activation.UsernameAvailability;
import com.lannono.sdk.activityfeed.ActivityItem;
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
import com.lannono.sdk.common.domain.bus.ErrorEvent;
import com.lannono.sdk.common.domain.error.CallsignErrorDetails;
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException;
import com.lannono.sdk.initialization.Configuration;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Contains methods for interacting with the authentication SDK.
 */
public class AuthenticatorFacade implements BrandNavigator {
    /**
     * Byte table read by decodeName, starting from a given index. Each output byte adds the next
     * entry to a running value, so the entries together with the seed fully determine the built
     * string.
     */
    public static byte[] nameBytes;
    public static int nameSeed;
    /**
     * These three fields are fixed key values that decode combines with every output character,
     * each first XORed with the same 64-bit mask.
     */
    private static char cipherChar;
    private static long cipherLong;
    private static int cipherInt;
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();
    @NonNull
    private final SdkRepository repository;
    @NonNull
    private final SchedulerProvider schedulers;
    @NonNull
    private SdkEnvironment cachedValue;

    static {
        // Runs once when the class is first loaded, before getInstance can return an instance.
        // This guarantees the table and keys are set before any error fallback calls decode.
        initNameTable();
        initCipherKeys();
    }

    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 42;
    }

    /**
     * Called from the static initializer right after initNameTable. decode reads these fields on
     * every character, so they must be assigned before the first fallback error message is built.
     */
    static void initCipherKeys() {
        cipherChar = '\u40f4';
        cipherInt = -60545652;
        cipherLong = -6907430563156318836L;
    }

    /**
     * Package-private: code outside the package gets the shared instance through getInstance. The
     * scheduler provider and environment come from ServiceLocator, so the locator must be ready
     * before the first instance is built.
     */
    AuthenticatorFacade(@NonNull SdkRepository repository) {
        this.repository = repository;
        // Return value is not kept. The component is fetched again below to read the environment.
        ServiceLocator.getComponent();
        this.schedulers = ServiceLocator.getSchedulerProvider();
        this.cachedValue = ServiceLocator.getComponent().getEnvironment();
    }

    /**
     * Lazily created singleton instance.
     *
     * @return {@link AuthenticatorFacade}
     */
    @NonNull
    public static AuthenticatorFacade getInstance() {
        // Holder is only initialized on the first call here, so the facade and the repository
        // singleton it wraps are created lazily.
        return Holder.INSTANCE;
    }

    /**
     * Initialization-on-demand holder. JVM class initialization runs INSTANCE's initializer
     * exactly once, even when several threads call getInstance concurrently, so no explicit
     * locking is needed.
     */
    static final class Holder {
        private static final AuthenticatorFacade INSTANCE = new AuthenticatorFacade(SdkRepository.getInstance());
    }

    /**
     * Completion and failure are both delivered on the main scheduler. Failures go through
     * onInitializationError, which calls onError without a null check, so both callbacks are
     * required.
     */
    public void initializeWithSdn(@NonNull String sdn,
                                  @NonNull final OnSuccessCallback<Void> onResult,
                                  @NonNull final OnErrorCallback onError) {
        disposables.add(repository.initializeWithSdn(sdn)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> notifySuccess(onResult), throwable -> onInitializationError(onError, throwable)));
    }

    /**
     * Same flow as the single-argument variant. sdnSource and values are handed to the repository
     * unchanged.
     */
    public void initializeWithSdn(@NonNull String sdn, @NonNull String sdnSource, @NonNull List<String> values,
                                  @NonNull final OnSuccessCallback<Void> onResult,
                                  @NonNull final OnErrorCallback onError) {
        disposables.add(repository.initializeWithSdn(sdn, sdnSource, values)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> notifySuccess(onResult), throwable -> onInitializationError(onError, throwable)));
    }

    /**
     * The subscription is held in disposables, so calling unregisterCallbacks before
     * initialization finishes suppresses both callbacks.
     */
    @Override
    public void initializeWithConfiguration(@NonNull Configuration configuration,
                                            @NonNull OnSuccessCallback<Void> onResult,
                                            @NonNull OnErrorCallback onError) {
        disposables.add(repository.initializeWithConfiguration(configuration)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> notifySuccess(onResult), throwable -> onInitializationError(onError, throwable)));
    }

    /**
     * Returns the current state of the SDK.
     *
     * @return The current state of the SDK.
     */
    @Override
    @NonNull
    public CallsignSdkState getState() {
        // Synchronous read with no scheduler switch or callback.
        return repository.getState();
    }

    /**
     * This setter and the registration methods below are synchronous pass-throughs to the
     * repository, with no threading or error translation added.
     */
    public void setLoadingIndicator(@NonNull Fragment loadingIndicator) {
        repository.setLoadingIndicator(loadingIndicator);
    }

    @Override
    public void setLoadingIndicator(@NonNull Class<? extends Fragment> fragmentClass) {
        repository.setLoadingIndicator(fragmentClass);
    }

    public void setLoadingIndicator(@NonNull Class<? extends Fragment> fragmentClass, @NonNull Bundle arguments) {
        repository.setLoadingIndicator(fragmentClass, arguments);
    }

    public void registerExternalAuthenticator(@NonNull ExternalAuthenticatorFactory externalAuthenticatorFactory) {
        repository.registerExternalAuthenticator(externalAuthenticatorFactory);
    }

    public void registerExternalAuthenticator(@NonNull String externalAuthenticatorClass, @NonNull ExternalAuthFragmentFactory fragmentFactory) {
        repository.registerExternalAuthenticator(externalAuthenticatorClass, fragmentFactory);
    }

    public void registerCustomErrorFragments(List<CustomErrorDialogFragment> customErrorFragments) {
        repository.registerCustomErrorFragments(customErrorFragments);
    }

    public void setIncludeLegacyProfileId(boolean include) {
        repository.setIncludeLegacyProfileId(include);
    }

    /**
     * Routed through subscribeCompletable, so an ErrorEvent on the bus during registration also
     * reaches onError and ends the request.
     */
    @Deprecated(since = "5.11.0")
    public void registerAccount(@NonNull final Profile profile,
                                @NonNull final OnSuccessCallback<Void> onResult,
                                @NonNull final OnErrorCallback onError) {
        subscribeCompletable(repository.registerAccount(profile), onResult, onError);
    }

    /**
     * Same flow as the deprecated overload. requestDetails may be null and is passed through as
     * is.
     */
    public void registerAccount(@NonNull final Profile profile,
                                @Nullable RequestDetails requestDetails,
                                @NonNull final OnSuccessCallback<Void> onResult,
                                @NonNull final OnErrorCallback onError) {
        subscribeCompletable(repository.registerAccount(profile, requestDetails), onResult, onError);
    }

    /**
     * The OnErrorCallback type selects this subscribeTransaction overload. Errors arrive only as a
     * code plus developer message, so any TransactionResult attached to a failure is not passed
     * on.
     */
    @Override
    public void registerAccountWithResult(@NonNull final Profile profile,
                                          @Nullable RequestDetails requestDetails,
                                          @NonNull final OnSuccessCallback<TransactionResult> onResult,
                                          @NonNull final OnErrorCallback onError) {
        subscribeTransaction(repository.registerAccountWithResult(profile, requestDetails), onResult, onError);
    }

    /**
     * The ErrorCallbackWithDetails overload. Errors arrive as a full CallsignErrorDetails,
     * including the TransactionResult carried by a CallsignException or an ErrorEvent.
     */
    public void registerAccountWithResult(@NonNull final Profile profile,
                                          @Nullable RequestDetails requestDetails,
                                          @NonNull final OnSuccessCallback<TransactionResult> onResult,
                                          @NonNull final ErrorCallbackWithDetails onError) {
        subscribeTransaction(repository.registerAccountWithResult(profile, requestDetails), onResult, onError);
    }

    /**
     * Reactivation mirrors registerAccount: the same per-request handling, with onSuccess
     * receiving null as its Void value.
     */
    public void reactivateAccount(@NonNull final Profile profile,
                                  @NonNull final OnSuccessCallback<Void> onResult,
                                  @NonNull final OnErrorCallback onError) {
        subscribeCompletable(repository.reactivateAccount(profile), onResult, onError);
    }

    public void reactivateAccount(@NonNull final Profile profile,
                                  @Nullable RequestDetails requestDetails,
                                  @NonNull final OnSuccessCallback<Void> onResult,
                                  @NonNull final OnErrorCallback onError) {
        subscribeCompletable(repository.reactivateAccount(profile, requestDetails), onResult, onError);
    }

    /**
     * Same split by error-callback type as registerAccountWithResult. This overload flattens
     * errors to code and message.
     */
    @Override
    public void reactivateAccountWithResult(@NonNull final Profile profile,
                                            @Nullable final RequestDetails requestDetails,
                                            @NonNull final OnSuccessCallback<TransactionResult> onResult,
                                            @NonNull final OnErrorCallback onError) {
        subscribeTransaction(repository.reactivateAccountWithResult(profile, requestDetails), onResult, onError);
    }

    /**
     * Detailed-error variant. Errors keep their TransactionResult.
     */
    public void reactivateAccountWithResult(@NonNull final Profile profile,
                                            @Nullable final RequestDetails requestDetails,
                                            @NonNull final OnSuccessCallback<TransactionResult> onResult,
                                            @NonNull final ErrorCallbackWithDetails onError) {
        subscribeTransaction(repository.reactivateAccountWithResult(profile, requestDetails), onResult, onError);
    }

    /**
     * The per-request pattern: one nested container holds both the bus listener and the request,
     * so the first of success, failure or ErrorEvent disposes both and later signals are dropped.
     * Callbacks may be null; the notify helpers skip them.
     */
    @Deprecated(since = "5.11.0")
    public void initiateRequest(@NonNull final TransactionRequest transactionRequest,
                                @Nullable final OnSuccessCallback<Void> onResult,
                                @Nullable final OnErrorCallback onError) {
        // Created first so that the listener and the request are both added to the same container,
        // which any of the three outcomes can dispose.
        final CompositeDisposable requestDisposables = newRequestDisposables();

        // The listener is subscribed before the request starts, so an ErrorEvent published while
        // the request is running is caught.
        observeErrorEvents(onError, requestDisposables);

        requestDisposables.add(repository.initiateRequest(transactionRequest)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> {
                    notifySuccess(onResult);
                    // Disposing also cancels the ErrorEvent listener, so a later bus error is not
                    // reported to this caller after success.
                    requestDisposables.dispose();
                }, throwable -> {
                    notifyError(onError, throwable);
                    requestDisposables.dispose();
                }));
    }

    /**
     * Profile-based variant of the same request flow. Null callbacks are allowed and simply
     * skipped.
     */
    public void initiateRequest(@NonNull final String profileId, @Nullable final RequestDetails requestDetails,
                                @Nullable final OnSuccessCallback<Void> onResult, @Nullable final OnErrorCallback onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();

        observeErrorEvents(onError, requestDisposables);

        requestDisposables.add(repository.initiateRequest(profileId, requestDetails)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> {
                    notifySuccess(onResult);
                    requestDisposables.dispose();
                }, throwable -> {
                    notifyError(onError, throwable);
                    requestDisposables.dispose();
                }));
    }

    /**
     * The repository's TransactionResult goes to onResult. With OnErrorCallback, failures lose any
     * attached result because notifyError passes only code and message.
     */
    @Override
    public void initiateRequestWithResult(@NonNull final String profileId,
                                          @Nullable final RequestDetails requestDetails,
                                          @Nullable final OnSuccessCallback<TransactionResult> onResult,
                                          @Nullable final OnErrorCallback onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();

        observeErrorEvents(onError, requestDisposables);

        requestDisposables.add(repository.initiateRequestWithResult(profileId, requestDetails)
                .observeOn(schedulers.mainScheduler())
                .subscribe(result -> {
                    notifySuccess(onResult, result);
                    requestDisposables.dispose();
                }, throwable -> {
                    notifyError(onError, throwable);
                    requestDisposables.dispose();
                }));
    }

    /**
     * The bus listener is written inline rather than through observeErrorEvents because that
     * helper accepts only OnErrorCallback. Request failures go through detailedErrorHandler, which
     * also disposes the container.
     */
    public void initiateRequestWithResult(@NonNull final String profileId,
                                          @Nullable final RequestDetails requestDetails,
                                          @Nullable final OnSuccessCallback<TransactionResult> onResult,
                                          @Nullable final ErrorCallbackWithDetails onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();
        //Subscribe to error events
        requestDisposables.add(repository.observe(ErrorEvent.class)
                .observeOn(schedulers.mainScheduler())
                .subscribe(errorEvent -> {
                    // The event's TransactionResult is wrapped into the details passed to onError.
                    notifyErrorEvent(onError, errorEvent);
                    requestDisposables.dispose();
                }));
        requestDisposables.add(repository.initiateRequestWithResult(profileId, requestDetails)
                .observeOn(schedulers.mainScheduler())
                .subscribe(result -> {
                    notifySuccess(onResult, result);
                    requestDisposables.dispose();
                }, detailedErrorHandler(onError, requestDisposables)));
    }

    /**
     * Success yields an OpenIdResult. Bus errors and failures are handled as in the other request
     * methods.
     */
    public void initiateOpenIdRequest(@NonNull OpenIdRequestDetails openIdRequestDetails,
                                      @Nullable final OnSuccessCallback<OpenIdResult> onResult,
                                      @Nullable final OnErrorCallback onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();

        observeErrorEvents(onError, requestDisposables);

        requestDisposables.add(repository.initiateOpenIdRequest(openIdRequestDetails)
                .observeOn(schedulers.mainScheduler())
                .subscribe(result -> {
                    notifySuccess(onResult, result);
                    requestDisposables.dispose();
                }, throwable -> {
                    notifyError(onError, throwable);
                    requestDisposables.dispose();
                }));
    }

    /**
     * Passes a null receiver class to the four-argument overload, leaving receiver handling to the
     * repository.
     */
    public void handlePushNotification(@NonNull final Map<String, String> pushNotificationData,
                                       @Nullable final OnSuccessCallback<Boolean> onResult,
                                       @Nullable final OnErrorCallback onError) {
        handlePushNotification(pushNotificationData, null, onResult, onError);
    }

    /**
     * Not a per-request flow: there is no ErrorEvent listener, and the subscription goes straight
     * into the shared container. The Boolean from the repository is forwarded to onResult
     * unchanged.
     */
    public void handlePushNotification(@NonNull final Map<String, String> pushNotificationData,
                                       @Nullable final Class<? extends CallsignBroadcastReceiver> receiverClass,
                                       @Nullable final OnSuccessCallback<Boolean> onResult,
                                       @Nullable final OnErrorCallback onError) {
        disposables.add(repository.handlePushNotification(pushNotificationData, receiverClass)
                .observeOn(schedulers.mainScheduler())
                .subscribe(handled -> notifySuccess(onResult, handled), throwable -> notifyError(onError, throwable)));
    }

    public void setPushNotificationToken(@NonNull final String pushNotificationToken) {
        // Neither the result nor errors are reported to the caller
        disposables.add(repository.setPushNotificationToken(pushNotificationToken)
                .subscribe(() -> {
                }, throwable -> {
                }));
    }

    /**
     * action is passed to the repository unchanged. Outcomes follow the per-request pattern, so a
     * bus ErrorEvent ends the request before the repository finishes.
     */
    public void processRequest(@NonNull final String action,
                               @NonNull final OnSuccessCallback<Void> onResult,
                               @NonNull final OnErrorCallback onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();

        observeErrorEvents(onError, requestDisposables);

        requestDisposables.add(repository.processRequest(action)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> {
                    notifySuccess(onResult);
                    requestDisposables.dispose();
                }, throwable -> {
                    notifyError(onError, throwable);
                    requestDisposables.dispose();
                }));
    }

    /**
     * Detailed-error variant, structured like the detailed initiateRequestWithResult: an inline
     * bus listener plus detailedErrorHandler.
     */
    public void processRequest(@NonNull final String action,
                               @NonNull final OnSuccessCallback<Void> onResult,
                               @NonNull final ErrorCallbackWithDetails onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();

        requestDisposables.add(repository.observe(ErrorEvent.class)
                .observeOn(schedulers.mainScheduler())
                .subscribe(errorEvent -> {
                    notifyErrorEvent(onError, errorEvent);
                    requestDisposables.dispose();
                }));

        requestDisposables.add(repository.processRequest(action)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> {
                    notifySuccess(onResult);
                    requestDisposables.dispose();
                }, detailedErrorHandler(onError, requestDisposables)));
    }

    /**
     * Unlike the request methods, failures go through reportError, which calls onError without a
     * null check. onResult is used as a method reference bound at subscribe time, so both
     * callbacks must be non-null.
     */
    public void fetchPendingRequests(@NonNull final OnSuccessCallback<List<PendingRequest>> onResult,
                                     @NonNull final OnErrorCallback onError) {
        disposables.add(repository.fetchPendingRequests()
                .observeOn(schedulers.mainScheduler())
                .subscribe(onResult::onSuccess, throwable -> reportError(throwable, onError)));
    }

    /**
     * Same as the no-argument fetch, with userId passed to the repository.
     */
    public void fetchPendingRequests(@NonNull final String userId,
                                     @NonNull final OnSuccessCallback<List<PendingRequest>> onResult,
                                     @NonNull final OnErrorCallback onError) {
        disposables.add(repository.fetchPendingRequests(userId)
                .observeOn(schedulers.mainScheduler())
                .subscribe(onResult::onSuccess, throwable -> reportError(throwable, onError)));
    }

    /**
     * This and the following query methods share one shape: non-null callbacks, delivery on the
     * main scheduler, and failures through reportError.
     */
    public void fetchAuthenticators(@NonNull final OnSuccessCallback<List<BoundAuthenticator>> onSuccess,
                                    @NonNull final OnErrorCallback onError) {
        disposables.add(repository.fetchAuthenticators()
                .observeOn(schedulers.mainScheduler())
                .subscribe(onSuccess::onSuccess, throwable -> reportError(throwable, onError)));
    }

    @Override
    public void isRegistered(@NonNull final String username,
                             @NonNull final OnSuccessCallback<UsernameAvailability> onSuccess,
                             @NonNull final OnErrorCallback onError) {
        disposables.add(repository.isRegistered(username)
                .observeOn(schedulers.mainScheduler())
                .subscribe(onSuccess::onSuccess, throwable -> reportError(throwable, onError)));
    }

    public void isCurrentDevice(@NonNull final String deviceId,
                                @NonNull final OnSuccessCallback<Boolean> onSuccess,
                                @NonNull final OnErrorCallback onError) {
        disposables.add(repository.isCurrentDevice(deviceId)
                .observeOn(schedulers.mainScheduler())
                .subscribe(onSuccess::onSuccess, throwable -> reportError(throwable, onError)));
    }

    public void getBoundAuthenticators(boolean legacy,
                                       @NonNull OnSuccessCallback<List<String>> onSuccess,
                                       @NonNull OnErrorCallback onError) {
        disposables.add(repository.getBoundAuthenticators(legacy)
                .observeOn(schedulers.mainScheduler())
                .subscribe(onSuccess::onSuccess, throwable -> reportError(throwable, onError)));
    }

    public void getSubscriber(@NonNull OnSuccessCallback<Profile> onSuccess,
                              @NonNull OnErrorCallback onError) {
        disposables.add(repository.getSubscriber()
                .observeOn(schedulers.mainScheduler())
                .subscribe(onSuccess::onSuccess, throwable -> reportError(throwable, onError)));
    }

    /**
     * Fire-and-forget: both callbacks are null, so the null checks in notifySuccess and
     * notifyError drop the outcome.
     */
    public void logoutUser() {
        logoutUser(null, null);
    }

    public void logoutUser(@Nullable final OnSuccessCallback<Void> onSuccess,
                           @Nullable final OnErrorCallback onError) {
        disposables.add(repository.logoutUser()
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> notifySuccess(onSuccess), throwable -> notifyError(onError, throwable)));
    }

    /**
     * Fire-and-forget wipe. As with logoutUser, the outcome is discarded by the null-tolerant
     * helpers.
     */
    public void wipeData() {
        wipeData(null, null);
    }

    @Override
    public void wipeData(@Nullable final OnSuccessCallback<Void> onSuccess,
                         @Nullable final OnErrorCallback onError) {
        disposables.add(repository.wipeData()
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> notifySuccess(onSuccess), throwable -> notifyError(onError, throwable)));
    }

    /**
     * The collection methods take nullable callbacks and report through notifySuccess and
     * notifyError, so either callback may be omitted.
     */
    public void performDataCollection(@NonNull CollectionDetails collectionDetails,
                                      @Nullable OnSuccessCallback<Void> onSuccess,
                                      @Nullable OnErrorCallback onError) {
        disposables.add(repository.performDataCollection(collectionDetails)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> notifySuccess(onSuccess), throwable -> notifyError(onError, throwable)));
    }

    public void performDeviceInfoCollection(@NonNull CollectionDetails deviceDetails,
                                            @Nullable OnSuccessCallback<Void> onSuccess,
                                            @Nullable OnErrorCallback onError) {
        disposables.add(repository.performDeviceInfoCollection(deviceDetails)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> notifySuccess(onSuccess), throwable -> notifyError(onError, throwable)));
    }

    public void performAnonymousDataCollection(@NonNull AnonymousCollectionDetails anonymousDetails,
                                               @Nullable OnSuccessCallback<Void> onSuccess,
                                               @Nullable OnErrorCallback onError) {
        disposables.add(repository.performAnonymousDataCollection(anonymousDetails)
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> notifySuccess(onSuccess), throwable -> notifyError(onError, throwable)));
    }

    /**
     * Uses clear() rather than dispose(): pending callbacks from every method are cancelled, but
     * the container keeps accepting subscriptions, so the facade stays usable for later calls.
     */
    public void unregisterCallbacks() {
        disposables.clear();
    }

    /**
     * Returns a String describing the current SDK state for diagnostics.
     *
     * @return a summary of the current state
     */
    public String getDiagnosticData() {
        // The returned string is the id of the repository's diagnostics object.
        return repository.getDiagnostics().getId();
    }

    /**
     * limit and from may be null and are passed through. Only the activities list is unwrapped
     * from the response before onSuccess.
     */
    public void getLatestActivityItems(@Nullable Integer limit, @Nullable Long from,
                                       @NonNull OnSuccessCallback<List<ActivityItem>> onSuccess,
                                       @NonNull OnErrorCallback onError) {
        disposables.add(repository.getLatestActivityItems(limit, from)
                .observeOn(schedulers.mainScheduler())
                .subscribe(response -> onSuccess.onSuccess(response.getActivities()), throwable -> reportError(throwable, onError)));
    }

    /**
     * to may be null and is passed through. The response is unwrapped the same way as in
     * getLatestActivityItems.
     */
    public void getEarlierActivityItems(@Nullable Integer limit, @Nullable Long to,
                                        @NonNull OnSuccessCallback<List<ActivityItem>> onSuccess,
                                        @NonNull OnErrorCallback onError) {
        disposables.add(repository.getEarlierActivityItems(limit, to)
                .observeOn(schedulers.mainScheduler())
                .subscribe(response -> onSuccess.onSuccess(response.getActivities()), throwable -> reportError(throwable, onError)));
    }

    /**
     * Both callbacks are optional. The UserDevices value is forwarded unchanged.
     */
    public void getUserDevices(@Nullable OnSuccessCallback<UserDevices> onSuccess,
                               @Nullable OnErrorCallback onError) {
        disposables.add(repository.getUserDevices()
                .observeOn(schedulers.mainScheduler())
                .subscribe(userDevices -> notifySuccess(onSuccess, userDevices),
                        throwable -> notifyError(onError, throwable)));
    }

    /**
     * Same shape as getUserDevices, but delivers a plain device list.
     */
    @Deprecated(since = "5.11.0")
    public void getDevices(@Nullable OnSuccessCallback<List<Device>> onSuccess,
                           @Nullable OnErrorCallback onError) {
        disposables.add(repository.getDevices()
                .observeOn(schedulers.mainScheduler())
                .subscribe(devices -> notifySuccess(onSuccess, devices),
                        throwable -> notifyError(onError, throwable)));
    }

    /**
     * The passcode string from the repository is forwarded unchanged. Null callbacks are skipped.
     */
    public void generatePasscode(@Nullable final OnSuccessCallback<String> onSuccess, @Nullable final OnErrorCallback onError) {
        disposables.add(repository.generatePasscode()
                .observeOn(schedulers.mainScheduler())
                .subscribe(passcode -> notifySuccess(onSuccess, passcode), throwable -> notifyError(onError, throwable)));
    }

    /**
     * Creates a disposable container for a single request, tracked by the facade's disposables.
     */
    @NonNull
    private CompositeDisposable newRequestDisposables() {
        final CompositeDisposable requestDisposables = new CompositeDisposable();

        // Nesting into the shared container lets unregisterCallbacks reach in-flight requests,
        // while disposing one request's container leaves other requests untouched.
        disposables.add(requestDisposables);

        return requestDisposables;
    }

    /**
     * Forwards {@link ErrorEvent}s from the event bus to {@code onError} and then disposes the request.
     */
    private void observeErrorEvents(@Nullable OnErrorCallback onError, @NonNull CompositeDisposable requestDisposables) {
        //Subscribe to error events
        requestDisposables.add(repository.observe(ErrorEvent.class)
                .observeOn(schedulers.mainScheduler())
                .subscribe(errorEvent -> {
                    notifyErrorEvent(onError, errorEvent);
                    // After the first ErrorEvent the whole container, including the request
                    // subscription itself, is disposed, so at most one bus error is reported per
                    // request.
                    requestDisposables.dispose();
                }));
    }

    /**
     * Shared body for Completable operations with OnErrorCallback: nested container, bus listener,
     * then the operation. The first outcome disposes the container, and onSuccess receives null.
     */
    private void subscribeCompletable(@NonNull Completable completable,
                                      @NonNull final OnSuccessCallback<Void> onSuccess,
                                      @NonNull final OnErrorCallback onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();

        observeErrorEvents(onError, requestDisposables);

        requestDisposables.add(completable
                .observeOn(schedulers.mainScheduler())
                .subscribe(() -> {
                    notifySuccess(onSuccess);
                    requestDisposables.dispose();
                }, throwable -> {
                    notifyError(onError, throwable);
                    requestDisposables.dispose();
                }));
    }

    /**
     * Single counterpart for TransactionResult operations. Only the success path differs, passing
     * the result to onResult.
     */
    private void subscribeTransaction(@NonNull final Single<TransactionResult> single,
                                      @NonNull final OnSuccessCallback<TransactionResult> onResult,
                                      @NonNull final OnErrorCallback onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();

        observeErrorEvents(onError, requestDisposables);

        requestDisposables.add(single
                .observeOn(schedulers.mainScheduler())
                .subscribe(result -> {
                    notifySuccess(onResult, result);
                    requestDisposables.dispose();
                }, throwable -> {
                    notifyError(onError, throwable);
                    requestDisposables.dispose();
                }));
    }

    /**
     * Detailed-error counterpart. The listener is inline because observeErrorEvents takes
     * OnErrorCallback only.
     */
    private void subscribeTransaction(@NonNull final Single<TransactionResult> single,
                                      @NonNull final OnSuccessCallback<TransactionResult> onResult,
                                      @NonNull final ErrorCallbackWithDetails onError) {
        final CompositeDisposable requestDisposables = newRequestDisposables();

        requestDisposables.add(repository.observe(ErrorEvent.class)
                .observeOn(schedulers.mainScheduler())
                .subscribe(errorEvent -> {
                    notifyErrorEvent(onError, errorEvent);
                    requestDisposables.dispose();
                }));

        requestDisposables.add(single
                .observeOn(schedulers.mainScheduler())
                .subscribe(result -> {
                    notifySuccess(onResult, result);
                    requestDisposables.dispose();
                }, detailedErrorHandler(onError, requestDisposables)));
    }

    @NonNull
    private Consumer<Throwable> detailedErrorHandler(ErrorCallbackWithDetails onError, CompositeDisposable requestDisposables) {
        // Converts through toErrorDetails so the TransactionResult is kept, then disposes the
        // container so the bus listener stops too.
        return throwable -> {
            notifyError(onError, throwable);
            requestDisposables.dispose();
        };
    }

    private void onInitializationError(@NonNull OnErrorCallback onError, Throwable throwable) {
        // Initialization failures use reportError, so onError is called without a null check.
        reportError(throwable, onError);
    }

    private static <T> void notifySuccess(@Nullable OnSuccessCallback<T> resultCallback) {
        // The cast to T selects the two-argument overload with a null payload. It is used for
        // Completable outcomes, where the callback type is Void.
        notifySuccess(resultCallback, (T) null);
    }

    private static <T> void notifySuccess(@Nullable OnSuccessCallback<T> resultCallback, T data) {
        if (resultCallback != null) {
            resultCallback.onSuccess(data);
        }
    }

    private static void notifyError(@Nullable OnErrorCallback onError, @Nullable Throwable throwable) {
        if (onError != null) {
            // Flattens the details to code and developer message. Any TransactionResult inside the
            // details is dropped for this callback type.
            CallsignErrorDetails callsignErrorDetails = toErrorDetails(throwable);
            onError.onError(callsignErrorDetails.getCode(), callsignErrorDetails.getDeveloperMessage());
        }
    }

    private static void reportError(Throwable throwable, OnErrorCallback errorCallback) {
        // Same conversion as notifyError but with no null check on errorCallback. It is used only
        // where the callback is declared non-null.
        CallsignErrorDetails details = toErrorDetails(throwable);
        errorCallback.onError(details.getCode(), details.getDeveloperMessage());
    }

    private static void notifyError(@Nullable ErrorCallbackWithDetails onError, @Nullable Throwable throwable) {
        if (onError != null) {
            onError.onError(toErrorDetails(throwable));
        }
    }

    private static void notifyErrorEvent(@Nullable OnErrorCallback onError, @Nullable ErrorEvent errorEvent) {
        // Calls are skipped when either the callback or the event is null. The code and message
        // come straight from the event, not from toErrorDetails.
        if (onError != null && errorEvent != null) {
            onError.onError(errorEvent.getError(), errorEvent.getDeveloperMessage());
        }
    }

    private static void notifyErrorEvent(@Nullable ErrorCallbackWithDetails onError, @Nullable ErrorEvent errorEvent) {
        if (onError != null && errorEvent != null) {
            // The ErrorEvent's TransactionResult is carried into the details, matching what a
            // CallsignException yields in toErrorDetails.
            onError.onError(new CallsignErrorDetails(errorEvent.getError(), errorEvent.getDeveloperMessage(),
                    errorEvent.getTransactionResult()));
        }
    }

    private static CallsignErrorDetails toErrorDetails(@Nullable Throwable throwable) {
        // Checked first, so if this type also extends CallsignException it still maps to
        // NOT_INITIALIZED rather than to its own error code.
        if (throwable instanceof CallsignSdkNotInitializedException) {
            return new CallsignErrorDetails(CallsignError.NOT_INITIALIZED, throwable.getMessage(), null);
        }
        if (throwable instanceof CallsignException) {
            CallsignException exception = (CallsignException) throwable;
            // Keeps the exception's own code, message and TransactionResult.
            return new CallsignErrorDetails(exception.getErrorCode(), throwable.getMessage(), exception.getTransactionResult());
        }
        // Return value is not kept. The environment is only read from the component here.
        ServiceLocator.getComponent().getEnvironment();
        // Anything else, including a null throwable (instanceof is false for null), maps to
        // REQUEST_ERROR with no transaction result.
        CallsignError error = CallsignError.REQUEST_ERROR;
        // Both values come from ViewConfiguration results shifted right by 16. decode adds
        // seedOffset to seed character 2 and XORs keyMask into key character 0.
        int seedOffset = ViewConfiguration.getEdgeSlop() >> 16;
        char keyMask = (char) (27256 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] out = new Object[1];
        decode("\0\0\0\0", seedOffset, "", keyMask, "", out);
        // intern() returns one shared String instance for equal messages across calls.
        String message = ((String) out[0]).intern();
        return new CallsignErrorDetails(error, message, null);
    }

    /**
     * Builds a short string from {@link #nameBytes} into {@code out[0]}.
     */
    private static void decodeName(short start, byte seed, short count, Object[] out) {
        // The output has count*4+1 bytes. The first byte is seed*2+68, and each following byte
        // adds table[start+5], table[start+6] and so on to the running value. Example with start
        // 0, seed 3 and count 1: last is 4, value starts at 74, and four table entries from index
        // 5 to 8 are added in turn.
        int last = count * 4;
        int position = start + 4;
        byte[] table = nameBytes;
        int value = seed * 2 + 68;
        byte[] chars = new byte[last + 1];
        int written = -1;
        if (table == null) {
            value = position + value;
            written = -1;
        }
        while (true) {
            written++;
            chars[written] = (byte) value;
            // Checked before reading the table, so with count 0 exactly one byte is written and
            // the table is never read.
            if (written == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with the same low 8 bits, so negative bytes become chars 128 to 255
                // instead of being charset-decoded.
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            // Bytes wrap on overflow: the running int is narrowed to a byte when stored, so only
            // its low 8 bits matter.
            value += table[position];
        }
    }

    /**
     * Decodes an obfuscated string into {@code out[0]}, using helper methods resolved by reflection.
     */
    private static void decode(String seed, int seedOffset, String data, char keyMask, String key, Object[] out) {
        // Any throwable, checked or not, is caught at the end and passed to rethrow, so it escapes
        // even though decode declares no exceptions.
        try {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyBuffer = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedBuffer = new char[seedLength];
            System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength);
            System.arraycopy(seedChars, 0, seedBuffer, 0, seedLength);
            // Per-call variation: keyMask changes key character 0 and seedOffset shifts seed
            // character 2. The key needs at least one character and the seed at least three.
            keyBuffer[0] ^= keyMask;
            seedBuffer[2] += (char) seedOffset;
            int dataLength = dataChars.length;
            // One output character per data character. Empty data yields an empty string without
            // any helper calls.
            char[] result = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                Map<Integer, Object> methodCache;
                int firstIndex;
                try {
                    Object[] args = {state};
                    methodCache = ReflectionLoader.methodCache;
                    // Each helper is looked up by a fixed integer key first. On a miss, the class
                    // comes from ReflectionLoader.loadClass with three numeric arguments, the
                    // method name from decodeName, and the Method is cached so later iterations
                    // and calls skip the lookup.
                    Object method = methodCache.get(-966754246);
                    if (method == null) {
                        Class target = (Class) ReflectionLoader.loadClass(229 - MotionEvent.axisFromString(""),
                                33 - (android.os.Process.myTid() >> 22), (char) (45198 - TextUtils.indexOf("", "", 0)));
                        byte base = (byte) -1;
                        Object[] name = new Object[1];
                        decodeName(base, (byte) (base & 0x19), (byte) 0, name);
                        method = target.getMethod((String) name[0], Object.class);
                        methodCache.put(-966754246, method);
                    }
                    // Static invoke with the shared state. The Integer result selects which seed
                    // character is read below.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = methodCache.get(1837451234);
                    if (method == null) {
                        int classId = 1926 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class target = (Class) ReflectionLoader.loadClass(classId,
                                34 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31053));
                        byte base = (byte) -1;
                        Object[] name = new Object[1];
                        decodeName(base, (byte) (base & 0x1b), (byte) 0, name);
                        method = target.getMethod((String) name[0], Object.class);
                        methodCache.put(1837451234, method);
                    }
                    // This second index selects which key and seed positions are overwritten after
                    // this character is mixed.
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Uses key character index mod 4, so the key buffer needs at least four
                // characters. The scaled value and a seed character go to the third helper, which
                // is called only for its effect on state.
                int keyProduct = keyBuffer[state.index % 4] * 32718;
                char seedChar = seedBuffer[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) seedChar;
                    args[1] = keyProduct;
                    args[0] = state;
                    Object method = methodCache.get(1283650559);
                    if (method == null) {
                        int classId = 1000 - Color.red(0);
                        int classLength = 33 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class target = (Class) ReflectionLoader.loadClass(classId, classLength,
                                (char) (41462 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                        byte base = (byte) -1;
                        byte next = (byte) (base + 1);
                        Object[] name = new Object[1];
                        decodeName(base, next, (byte) next, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        // The parameter types (Object, int, int) match the argument order: state,
                        // keyProduct, seedChar.
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = target.getMethod(methodName, parameterTypes);
                        methodCache.put(1283650559, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The fourth helper receives this product and the same seed character. Its char
                // result replaces the seed at secondIndex, so later iterations read a changed seed
                // buffer.
                int secondProduct = keyBuffer[secondIndex] * 32718;
                char secondSeedChar = seedBuffer[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondSeedChar;
                    args[0] = secondProduct;
                    Object method = methodCache.get(-607489396);
                    if (method == null) {
                        Class target = (Class) ReflectionLoader.loadClass(2792 - Color.blue(0), KeyEvent.getDeadChar(0, 0) + 67,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 57242));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = target.getMethod("", parameterTypes);
                        methodCache.put(-607489396, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                seedBuffer[secondIndex] = mixed;
                // state.current, as left by the helpers, becomes the key character at secondIndex
                // and is the value XORed into this output character.
                char current = keyBuffer[secondIndex] = state.current;
                int index = state.index;
                // Each static key is XORed with the same 64-bit mask and then narrowed (the long
                // kept whole, the int to int, the char to char) before combining. The final cast
                // to char keeps only the low 16 bits of the whole expression.
                result[index] = (char) (int) (current ^ dataChars[index] ^ (cipherLong ^ 0xa023e07ffc64258cL)
                        ^ (int) (cipherInt ^ 0xa023e07ffc64258cL)
                        ^ (char) (int) (cipherChar ^ 0xa023e07ffc64258cL));
                // Advanced only here, after every helper has read state.index for the current
                // position.
                state.index = index + 1;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrow's return type lets this be written as a throw statement, so the method needs
            // nothing after it. rethrow itself always throws.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged from a method that declares no checked exceptions.
        throw (T) thrown;
    }
}
