/*
 * Static entry point that checks SDK readiness before each operation, records one analytics event
 * per call (with an error string when the call is rejected, null otherwise), and then hands the
 * work to the messaging controller or the messaging UI manager singletons. Initialization sets up
 * services and telemetry, then replaces the caller's init callback with a wrapper that brings up
 * monitoring before reporting success, and only then initializes the UI manager. The static
 * accountId set during init is the account every later controller and UI call uses, and
 * isInitialized can fill it in from the UI manager. Logout overwrites that account id, runs a
 * logout-only UI initialization and posts the outcome to the listener through a Handler.
 */
package com.evdedex.messaging.sdk.api;

import callbacks.InitCallback;

import sdkinit.InitLogoutCallback;

import logging.AppLogger;

import preferences.ConfigRepository;

import notifications.NotificationOptions;

import logout.PostLogoutCallback;

import profile.SdkConfig;

import monitoring.MonitoringManager;

import sdkcore.MessagingSdk;

import ui.messaging.MessagingUiConfig;
import ui.messaging.MessagingUiManager;

import app.auth.model.MonitoringInternalInitParams;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.AuthRepository;
import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.PushType;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.ResultCallback;
import com.evdedex.infra.analytics.LPAPIVersion;
import com.evdedex.infra.analytics.support.LPAnalyticsFacadeWrapper;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.messaging_ui.notification.NotificationController;
import com.evdedex.infra.messaging_ui.uicomponents.AnimationResources;
import com.evdedex.infra.model.PushMessage;
import com.evdedex.infra.otel.LPTelemetryAttributeKey;
import com.evdedex.infra.otel.LPTraceSpanData;
import com.evdedex.infra.otel.LPTraceType;
import com.evdedex.infra.otel.OtelTraceManager;
import com.evdedex.infra.utils.ExceptionHandlers;
import com.evdedex.infra.utils.TimeUtils;
import com.evdedex.messaging.controller.ClientProperties;
import com.evdedex.messaging.sdk.api.exceptions.SdkNotInitializedException;

import java.util.Map;

/**
 * The class holds only static members and is abstract, so it is used purely through its static
 * methods and is never instantiated.
 */
public abstract class SdkFacade {
    private static final String TAG = "EvdeDex";
    /**
     * Obtained once when the class loads. Every public entry point reports through it, so each
     * call produces an analytics event whether it succeeds or is rejected.
     */
    private static LPAnalyticsFacadeWrapper analyticsWrapper = LPAnalyticsFacadeWrapper.Companion.getInstance();
    /**
     * Shared account id for all calls. It is set by initializeSdk on first init, overwritten by
     * performLogout with the logout argument, and filled lazily by isInitialized from the UI
     * manager. A null or empty value makes isInitialized return false.
     */
    private static String accountId;

    /**
     * Package-private accessor; initializeSdk reads it when building the monitoring init
     * parameters.
     */
    static String getAccountId() {
        return accountId;
    }

    public static Fragment getConversationFragment(final LPAuthenticationParams authParams, final ConversationViewParams conversationViewParams) {
        return buildConversationFragment(authParams, conversationViewParams, LPAPIVersion.VERSION_3);
    }

    /**
     * Returns null when the SDK is not initialized, so callers must handle a null fragment.
     * conversationViewParams is dereferenced on both paths and must not be null.
     */
    private static Fragment buildConversationFragment(final LPAuthenticationParams authParams, final ConversationViewParams conversationViewParams, LPAPIVersion lpapiVersion) {
        AppLogger.INSTANCE.info(TAG, "Getting Conversation Fragment");

        if (!isInitialized()) {
            AppLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000119, "SDK is not initialized. Not returning a Conversation Fragment.");
            // The fourth tracking argument is true on this fragment path and false on the activity
            // path in startConversationActivity.
            analyticsWrapper.trackConversationScreen(lpapiVersion, authParams, conversationViewParams.getCampaignInfo() != null, true, "SDK is not initialized. Not returning a Conversation Fragment.");
            return null;
        }

        analyticsWrapper.trackConversationScreen(lpapiVersion, authParams, conversationViewParams.getCampaignInfo() != null, true, null);

        final MessagingUiManager uiManager = MessagingUiManager.getInstance();

        // The fragment is built for the shared accountId, not for any account carried in
        // authParams.
        return uiManager.createConversationFragment(accountId, authParams, conversationViewParams);
    }


    /**
     * Returns the version number string for this build. For example, "4.0.0"
     *
     * @return The version number
     */
    public static String getSdkVersion() {
        // Each call also emits an analytics event, including the internal calls made from
        // initializeSdk and performLogout. The literal reported here is the same one returned.
        AppLogger.INSTANCE.info(TAG, "Getting SDK Version Name");
        analyticsWrapper.trackGetSdkVersion(accountId, "5.20.1");

        return "5.20.1";
    }

    public static void getUnreadMessageCount(final String brandId, final ResultCallback resultCallback) {
        AppLogger.INSTANCE.info(TAG, "Getting the Unread Message Count");

        // When not initialized, resultCallback.onError receives an SdkNotInitializedException
        // synchronously and the controller is never called. resultCallback must therefore be
        // non-null on this path.
        if (!isInitialized()) {
            AppLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000012A, "SDK is not initialized. Not getting message counts.");
            analyticsWrapper.trackUnreadMessageCount(LPAPIVersion.VERSION_3, accountId, !TextUtils.isEmpty(brandId), null, true, "SDK is not initialized. Not getting message counts.");

            final Exception exception = new SdkNotInitializedException();
            resultCallback.onError(exception);

            return;
        }
        analyticsWrapper.trackUnreadMessageCount(LPAPIVersion.VERSION_3, accountId, !TextUtils.isEmpty(brandId), null, true, null);
        // The count is delivered asynchronously through resultCallback by the controller, for the
        // shared accountId and the given brandId.
        MessagingSdk.getInstance().getController().getUnreadMessageCount(accountId, brandId, null, resultCallback);
    }

    /**
     * Unlike the other entry points, this does not check isInitialized. It only requires a
     * non-empty brandId and returns null when the brand id is missing or the data cannot be
     * parsed.
     */
    public static PushMessage handlePushMessage(final Context applicationContext,
                                                final Map data,
                                                final String brandId,
                                                boolean showNotification) {

        AppLogger.INSTANCE.info(TAG, "Handling a new Push Message");

        if (TextUtils.isEmpty(brandId)) {
            AppLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000126, "No Brand ID! Ignoring push message.");
            analyticsWrapper.trackHandlePushMessage(LPAPIVersion.VERSION_2, applicationContext, brandId, showNotification, null, "No Brand ID! Ignoring push message.");
            return null;
        }

        // A null result skips the notification step. It is still tracked and returned as null.
        PushMessage pushMessage = AnimationResources.parsePushMessage(brandId, applicationContext, data);

        if (pushMessage != null) {
            // showNotification is forwarded as is, so a parsed message is always added to the
            // controller and only its display depends on the flag.
            NotificationController.instance.addMessageAndDisplayNotification(applicationContext, brandId, pushMessage, showNotification, NotificationOptions.INSTANCE);
        }

        analyticsWrapper.trackHandlePushMessage(LPAPIVersion.VERSION_2, applicationContext, brandId, showNotification, pushMessage, null);

        return pushMessage;
    }

    public static void init(final Context context, final AuthRepository authRepository) {
        initializeSdk(context, authRepository, LPAPIVersion.VERSION_2);
    }

    /**
     * authRepository must be non-null because its brand id is read immediately. Service and
     * telemetry setup run before the validity check below, so they happen even when the init
     * properties turn out to be invalid.
     */
    private static void initializeSdk(final Context context, final AuthRepository authRepository, final LPAPIVersion lpapiVersion) {

        // Injects these instance into services
        setupServices(context.getApplicationContext(), authRepository);
        initTelemetry(authRepository.getBrandId());
        // Captured after service and telemetry setup. This same start time is passed to whichever
        // trackInit call ends the init.
        final long startTime = TimeUtils.INSTANCE.getCurrentTime();

        // Get application context
        final Context applicationContext = context.getApplicationContext();
        AppLogger.INSTANCE.info(TAG, "=== Initializing EvdeDex SDK ===");
        AppLogger.INSTANCE.info(TAG, ClientProperties.describe(applicationContext, "EvdeDex Environment Details", authRepository.getAppId()));

        // Wrap the current thread's uncaught exception handler
        Thread.currentThread().setUncaughtExceptionHandler(ExceptionHandlers.wrap(Thread.currentThread().getUncaughtExceptionHandler()));

        // Save callback locally
        final InitCallback callback = authRepository.getInitCallback();

        // startTrace may return null, which is why every use of trace below is guarded.
        final LPTraceSpanData trace = OtelTraceManager.INSTANCE.startTrace(LPTraceType.INIT_SDK);
        // We needs to init MonitoringManager (lp_monitoring_sdk) first, and afterwards
        // we need to return the callback with success (if lp_monitoring_sdk finished ok), otherwise
        // return with failure and print the correct error.
        authRepository.setInitCallback(new InitCallback() {
            @Override
            public void onSuccess() {
                AppLogger.INSTANCE.debug(TAG, "onInitSucceed: lp_messaging_sdk module version = 5.20.1");
                if (trace != null) {
                    trace.endSpan();
                }
                if (authRepository.isMonitoringEnabled()) {
                    MonitoringManager monitoringManager = MonitoringManager.INSTANCE;
                    if (monitoringManager.isInitialized()) {
                        AppLogger.INSTANCE.debug(TAG, "initialize: Monitoring already initialized. Return success");
                        analyticsWrapper.trackInit(lpapiVersion, startTime, null);
                        callback.onSuccess();
                    } else {
                        AppLogger.INSTANCE.debug(TAG, "initialize: initializing monitoring");
                        // The monitoring parameters use getAccountId(), which the first-init
                        // branch below sets from the brand id before the UI manager is
                        // initialized.
                        final boolean monitoringInitSuccess = monitoringManager.initialize(new MonitoringInternalInitParams(applicationContext, getAccountId(), authRepository.getMonitoringParams().getAppInstallId()));
                        if (monitoringInitSuccess) {
                            analyticsWrapper.trackInit(lpapiVersion, startTime, null);
                            callback.onSuccess();
                        } else {
                            analyticsWrapper.trackInit(lpapiVersion, startTime, "Monitoring initialization failed");
                            callback.onFailure(new Exception("Monitoring initialization failed"));
                        }
                    }
                } else {
                    analyticsWrapper.trackInit(lpapiVersion, startTime, null);
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                if (trace != null) {
                    trace.startSpan();
                }
                analyticsWrapper.trackInit(lpapiVersion, startTime, exception.toString());
                callback.onFailure(exception);
            }
        });

        // This check runs after the wrapper is installed, but the failure goes straight to the
        // saved callback and not through the wrapper. That is why the trace is ended and the init
        // is tracked here.
        if (!AuthRepository.isValid(authRepository)) {
            // Invalid init props
            if (callback != null) {
                callback.onFailure(new Exception("InitEvdeDexProperties not valid or missing parameters."));
            }

            AppLogger.INSTANCE.warn(TAG, "Invalid InitEvdeDexProperties!");
            analyticsWrapper.trackInit(lpapiVersion, startTime, "InitEvdeDexProperties not valid or missing parameters.");
            if (trace != null) {
                trace.endSpan();
            }
            return;
        }

        // First-time init stores the brand id as the shared account id and initializes the UI
        // manager. This branch does not call the callback itself. The MessagingUiConfig is built
        // from authRepository, which now holds the wrapping callback.
        if (!isInitialized()) {
            accountId = authRepository.getBrandId();
            final MessagingUiManager uiManager = MessagingUiManager.getInstance();
            // getSdkVersion logs and tracks its own analytics event in addition to returning the
            // version.
            final String sdkVersion = getSdkVersion();
            authRepository.getOptions();

            // Create MessagingUiConfig
            final MessagingUiConfig messagingUiConfig = new MessagingUiConfig(authRepository, sdkVersion, null);

            // Injects these instance into services
            uiManager.init(applicationContext, messagingUiConfig);

        } else {
            // Already initialized: success is reported at once, with no monitoring step and no UI
            // re-init. The existing accountId is kept even if authRepository carries a different
            // brand id.
            analyticsWrapper.trackInit(lpapiVersion, startTime, null);
            if (trace != null) {
                trace.endSpan();
            }
            callback.onSuccess();
        }
    }

    /**
     * MessagingSdk is given the application context passed in, together with the brand and app
     * ids.
     */
    private static void setupServices(Context context, AuthRepository authRepository) {
        MessagingSdk.getInstance().init(context, authRepository.getBrandId(), authRepository.getAppId());
    }

    /**
     * Telemetry is keyed by the brand id before the shared accountId has been assigned.
     */
    private static void initTelemetry(String accountId) {
        OtelTraceManager.INSTANCE.initialize(accountId);
    }

    /**
     * Both the UI manager flag and a non-empty accountId are required. Example: if the UI manager
     * is initialized and accountId is null, the id is copied from the UI manager's brand id, and
     * the result is true when that id is non-empty. If the UI manager is not initialized, the
     * result is false even when accountId is set, for example after logout. The debug log shows
     * only the UI flag.
     */
    private static boolean isInitialized() {
        boolean uiManagerIsInit = MessagingUiManager.getInstance().isInitialized();
        boolean accountIdEmpty = TextUtils.isEmpty(accountId);
        if (uiManagerIsInit && accountIdEmpty) {
            accountId = MessagingUiManager.getInstance().getImpl().getBrandId();
        }
        AppLogger.INSTANCE.debug(TAG, "isInitialized = " + uiManagerIsInit);
        return uiManagerIsInit && !TextUtils.isEmpty(accountId);
    }


    public static void logout(final Context context, final String accountId, final String fcmId,
                              final boolean isTemporary,
                              final PushUnregisterType pushUnregisterType,
                              final PostLogoutCallback listener) {
        // fcmId is passed through as the push token used in the logout config and in analytics.
        performLogout(context, accountId, fcmId, isTemporary, pushUnregisterType, listener, LPAPIVersion.VERSION_2);
    }

    private static void performLogout(final Context context, final String accountId, final String pushToken,
                                      final boolean isTemporary,
                                      final PushUnregisterType pushUnregisterType,
                                      final PostLogoutCallback listener,
                                      final LPAPIVersion lpapiVersion) {
        final long startTime = TimeUtils.INSTANCE.getCurrentTime();
        AppLogger.INSTANCE.info(TAG, "Logging out EvdeDex SDK and clearing all stored data");
        // The shared account id is overwritten before logout begins and stays overwritten even if
        // logout fails.
        SdkFacade.accountId = accountId;

        // A Handler created with no arguments binds to the calling thread's Looper, so logout must
        // be called from a thread with a Looper. Listener callbacks run on that thread.
        final Handler handler = new Handler();

        // Create the config used for logout
        final AuthRepository authRepository = new AuthRepository(accountId, pushToken, null);
        final MessagingUiConfig messagingUiConfig = new MessagingUiConfig(authRepository, getSdkVersion(), null);
        final LPTraceSpanData trace = OtelTraceManager.INSTANCE.startTrace(LPTraceType.LOGOUT);
        // The otel domain is read up front and captured by the callback. Traces are flushed only
        // when a trace was started and this value is non-null.
        final String otelDomain = ConfigRepository.getInstance().getString("otelDomainConsumerSdk", SdkFacade.accountId, null);
        MessagingUiManager.getInstance().initForLogout(context, messagingUiConfig,
                isTemporary,
                pushUnregisterType,
                new InitLogoutCallback() {
                    @Override
                    public void onSuccess() {
                        // UI logout success alone is not enough: the listener gets onLogoutFailed
                        // when the monitoring logout returns false. Analytics still records that
                        // case with a null error.
                        if (MonitoringManager.INSTANCE.logout()) {
                            handler.post(listener::onLogoutSucceed);
                        } else {
                            handler.post(listener::onLogoutFailed);
                        }

                        if (trace != null) {
                            trace.endSpan();
                            if (otelDomain != null) {
                                OtelTraceManager.INSTANCE.flushTraces(otelDomain);
                            }
                        }
                        // The accountId referenced here is the method parameter, which shadows the
                        // static field of the same name.
                        analyticsWrapper.trackLogout(lpapiVersion, accountId, startTime, !TextUtils.isEmpty(pushToken), isTemporary, pushUnregisterType, null);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        handler.post(listener::onLogoutFailed);
                        if (trace != null) {
                            trace.endSpan();
                        }
                        analyticsWrapper.trackLogout(lpapiVersion, accountId, startTime, !TextUtils.isEmpty(pushToken), isTemporary, pushUnregisterType, exception.getMessage());
                    }
                });
    }

    public static void reconnect(final LPAuthenticationParams authParams) {
        AppLogger.INSTANCE.info(TAG, "Reconnecting");

        // When not initialized, the method only logs and tracks; nothing is reported back to the
        // caller.
        if (!isInitialized()) {
            analyticsWrapper.trackReconnect(LPAPIVersion.VERSION_2, accountId, authParams, "SDK is not initialized. Cancelling reconnect.");
            AppLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000011C, "SDK is not initialized. Cancelling reconnect.");
            return;
        }

        // A reconnect collector tagged with the account id is started before the controller
        // reconnects.
        OtelTraceManager.INSTANCE.startCollector(LPTraceType.RECONNECT_AFTER_TOKEN_EXPIRED).addStringAttribute(LPTelemetryAttributeKey.LP_ACCOUNT_ID, accountId);
        analyticsWrapper.trackReconnect(LPAPIVersion.VERSION_2, accountId, authParams, null);

        MessagingSdk.getInstance().getController().reconnect(accountId, authParams);
    }

    public static void registerForPush(final String brandId, final String fcmId,
                                       final String notificationToken,
                                       final PushType pushType,
                                       final LPAuthenticationParams authParams,
                                       final ResultCallback resultCallback) {
        AppLogger.INSTANCE.info(TAG, "Registering for Push Notifications");
        // On this rejected path the method returns without invoking resultCallback.
        if (!isInitialized()) {
            AppLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000011F, "SDK is not initialized. Cancelling registration.");
            analyticsWrapper.trackRegisterPush(LPAPIVersion.VERSION_3, brandId, pushType, authParams, !TextUtils.isEmpty(notificationToken), "SDK is not initialized. Cancelling registration.");
            return;
        }

        MessagingSdk.getInstance().getController().registerPush(brandId, fcmId, notificationToken, pushType, authParams, resultCallback);
        // Tracking runs after the request is handed to the controller, so a null error here means
        // the request was dispatched. The actual result arrives through resultCallback.
        analyticsWrapper.trackRegisterPush(LPAPIVersion.VERSION_3, brandId, pushType, authParams, !TextUtils.isEmpty(notificationToken), null);
    }


    /**
     * Registers for push notifications, defaulting the push type to PushType.FCM.
     */
    public static void registerFcmPush(final String brandId,
                                       final String fcmId,
                                       final String notificationToken,
                                       final LPAuthenticationParams authParams,
                                       final ResultCallback resultCallback
    ) {

        // Differs from registerForPush only in the fixed FCM type and the VERSION_2 analytics tag.
        AppLogger.INSTANCE.info(TAG, "Registering for Push Notifications");
        if (!isInitialized()) {
            AppLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000011F, "SDK is not initialized. Cancelling registration.");
            analyticsWrapper.trackRegisterPush(LPAPIVersion.VERSION_2, brandId, PushType.FCM, authParams, !TextUtils.isEmpty(notificationToken), "SDK is not initialized. Cancelling registration.");
            return;
        }

        MessagingSdk.getInstance().getController().registerPush(brandId, fcmId, notificationToken, PushType.FCM, authParams, resultCallback);
        analyticsWrapper.trackRegisterPush(LPAPIVersion.VERSION_2, brandId, PushType.FCM, authParams, !TextUtils.isEmpty(notificationToken), null);
    }

    public static void setUserProfile(final SdkConfig sdkConfig) {
        AppLogger.INSTANCE.info(TAG, "Setting the User's Profile");

        // isHideMapsApiKey is passed as false. In applyUserProfile it only reaches analytics.
        applyUserProfile(sdkConfig, LPAPIVersion.VERSION_2, false);
    }

    /**
     * sdkConfig must be non-null because its getters are read on both paths. Analytics receives
     * only whether the first name, last name and phone number are non-empty, never their values.
     */
    private static void applyUserProfile(final SdkConfig sdkConfig, final LPAPIVersion lpapiVersion, final boolean isHideMapsApiKey) {
        if (!isInitialized()) {
            AppLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000130, "SDK is not initialized. Rejecting User Profile.");
            analyticsWrapper.trackSetUserProfile(lpapiVersion, accountId, isHideMapsApiKey, !TextUtils.isEmpty(sdkConfig.getFirstName()), !TextUtils.isEmpty(sdkConfig.getLastName()), !TextUtils.isEmpty(sdkConfig.getPhoneNumber()), "SDK is not initialized. Rejecting User Profile.");
            return;
        }

        // The profile is applied to the shared accountId.
        MessagingSdk.getInstance().getController().setUserProfile(accountId, sdkConfig.getProfile());
        analyticsWrapper.trackSetUserProfile(lpapiVersion, accountId, isHideMapsApiKey, !TextUtils.isEmpty(sdkConfig.getFirstName()), !TextUtils.isEmpty(sdkConfig.getLastName()), !TextUtils.isEmpty(sdkConfig.getPhoneNumber()), null);
    }


    public static boolean showConversation(final Activity activity,
                                           final LPAuthenticationParams authParams,
                                           final ConversationViewParams conversationViewParams) {
        // Returns false when the SDK is not initialized; otherwise it returns the result of
        // openConversation.
        return startConversationActivity(activity, authParams, conversationViewParams, LPAPIVersion.VERSION_3);
    }

    private static boolean startConversationActivity(final Activity activity,
                                                     final LPAuthenticationParams authParams,
                                                     final ConversationViewParams conversationViewParams,
                                                     final LPAPIVersion lpapiVersion) {
        AppLogger.INSTANCE.info(TAG, "Showing Conversation Activity");
        // Read before the initialization check, so conversationViewParams must be non-null even
        // when the SDK is not initialized.
        final CampaignInfo campaignInfo = conversationViewParams.getCampaignInfo();

        if (!isInitialized()) {
            AppLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000115, "SDK is not initialized. Not showing Conversation Activity.");
            analyticsWrapper.trackConversationScreen(lpapiVersion, authParams, campaignInfo != null, false, "SDK is not initialized. Not showing Conversation Activity.");
            return false;
        }

        // The show-conversation collector always gets the account id. Campaign, engagement,
        // session, visitor and context ids are added only when campaign info is present.
        final LPTraceSpanData collector = OtelTraceManager.INSTANCE.startCollector(LPTraceType.SHOW_CONV);
        collector.addStringAttribute(LPTelemetryAttributeKey.LP_ACCOUNT_ID, accountId);
        if (campaignInfo != null) {
            collector.addLongAttribute(LPTelemetryAttributeKey.LP_CAMPAIGN_ID, campaignInfo.getCampaignId());
            collector.addLongAttribute(LPTelemetryAttributeKey.LP_ENGAGEMENT_ID, campaignInfo.getEngagementId());
            collector.addStringAttribute(LPTelemetryAttributeKey.LP_SESSION_ID, campaignInfo.getSessionId());
            collector.addStringAttribute(LPTelemetryAttributeKey.LP_VISITOR_ID, campaignInfo.getVisitorId());
            collector.addStringAttribute(LPTelemetryAttributeKey.LP_CONTEXT_ID, campaignInfo.getContextId());
        }
        analyticsWrapper.trackConversationScreen(lpapiVersion, authParams, campaignInfo != null, false, null);
        final MessagingUiManager uiManager = MessagingUiManager.getInstance();
        // The boolean returned here is the value reported to the caller of showConversation.
        return uiManager.openConversation(activity, accountId, authParams, conversationViewParams);
    }
}
