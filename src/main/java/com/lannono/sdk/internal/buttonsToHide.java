/*
 * Acts as a central factory and holder for the SDK's internal components, with one process-wide
 * instance reached through getDisplayValue(). Components that carry state for that instance are
 * created on first request and then reused: the crypto wrapper, the authenticator, the message and
 * status objects, and the native crypto object. The request signer is kept until MechanismType()
 * clears it. Most static methods build a fresh collaborator from their arguments, and the instance
 * methods pass the shared target and biometricData objects into what they build. Almost every
 * method also updates the static counters nextId and displayValue. decryptString and
 * decodeMethodName turn encoded text into plain strings by calling helper methods found through
 * reflection.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.j_2;
import androidx.fragment.app.p_2;

import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.initialization.Configuration;
import com.lannono.util.MessageDigestAlgorithm;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.SingleSubject;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import kotlinx.coroutines.H_2;

import org.jetbrains.annotations.NotNull;

import runtime.RuntimeContext;

public class buttonsToHide {

    /**
     * Byte table read by decodeMethodName; the static block overwrites this null initializer
     * through initCipherTables before any method runs.
     */
    public static byte[] cipherBytes = null;
    public static int cipherKey = 0;
    /**
     * Volatile so the double-checked locking in getDisplayValue() publishes a fully constructed
     * instance to other threads.
     */
    private static volatile buttonsToHide instance;
    /**
     * identityId and bindId are read and written only inside decryptString, each as (other +
     * constant) % 128.
     */
    private static int identityId;
    private static int bindId;
    /**
     * displayValue and nextId are the shared counters that nearly every method updates; each write
     * is (non-negative value + positive constant) % 128, so with starting values 0 and 1 they stay
     * in 0..127, e.g. nextId 1 in getAuthenticatorChallengeData() gives displayValue (1 + 53) %
     * 128 = 54.
     */
    private static int displayValue;
    private static int nextId;
    /**
     * Key passed into decryptString, both XORed with a constant for the array-level decode and raw
     * for each per-character helper call.
     */
    private static long startTimeMs;

    /**
     * Volatile for the double-checked creation in getCryptoWrapper().
     */
    private volatile isSuitableForDynamicLinking dynamicLinking;
    /**
     * Created on first call to setExternalSessionId() and reused after that.
     */
    private com.lannono.cryptolib.MockCryptoNative getLogin;
    /**
     * Created on first call to Metadata().
     */
    private message display;
    /**
     * Created on first call to AuthenticatorChallengeData(Context, addCallsignDataForBiometric);
     * later calls return it unchanged.
     */
    private registerExternalAuthenticator getRequestIdHolder;
    /**
     * Created by getAdditionalContext() and cleared by setAdditionalMetadata(), so the next read
     * builds a new one.
     */
    private AuthenticatorStatus value;
    /**
     * Created on first call to getAdditionalMetadata().
     */
    private getValue getMessageDigest;
    /**
     * Set by getAuthenticatorChallengeData(Context, Configuration, ...), cleared by
     * MechanismType(), read by getRequestSigner(); null until the first build.
     */
    private RequestSigner display1;
    /**
     * Built with the device's API level when the instance is constructed, and returned by getId().
     */
    @NonNull
    private final getRequirementData getTenantSetter = new getRequirementData(Build.VERSION.SDK_INT);
    /**
     * Shared with id, passcodeGenerate, onStop and the authenticator path, so every one of them
     * works on the same object.
     */
    @NonNull
    private addCallsignDataForBiometric biometricData = new addCallsignDataForBiometric();
    @NonNull
    private final Placeholder result = new Placeholder();
    @NonNull
    private final getUserName target = new getUserName();
    @NonNull
    private final initialize id = new initialize(target, biometricData);

    static {
        // Static field initializers run before this block because they come first in the source,
        // so initCipherTables replaces the null and 0 set at their declarations; if this block
        // were moved above those fields, they would be reset afterwards.
        initCipherTables();
        identityId = 0;
        bindId = 1;
        displayValue = 0;
        nextId = 1;
        startTimeMs = -1742371370471435631L;
    }

    @NonNull
    public static Handler AuthenticatorChallengeData() {
        // Bound to the main looper, so work posted to this handler runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        int i = displayValue + 1;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return handler;
    }

    @NonNull
    public static Gson getAuthenticatorChallengeData() {
        // Serializes and parses only fields marked with Gson's @Expose annotation; unmarked fields
        // are skipped both ways.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        displayValue = (nextId + 53) % 128;
        return gson;
    }

    @NonNull
    public static Gson getDisplayName() {
        // Default Gson, which covers all non-transient fields, unlike the @Expose-only instance
        // above.
        Gson gson = new Gson();
        int i = displayValue + 101;
        nextId = i % 128;
        if (i % 2 == 0) {
            int unused = 42 / 0;
        }
        return gson;
    }

    @NonNull
    public static buttonsToHide getDisplayValue() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (buttonsToHide.class) {
                if (instance == null) {
                    instance = new buttonsToHide();
                }
            }
        }
        return instance;
    }

    @NonNull
    public static Intent getId(@NonNull Context context, @NonNull Class<?> cls) {
        // Explicit intent aimed at the given component class inside the caller's package.
        Intent intent = new Intent(context, cls);
        displayValue = (nextId + 23) % 128;
        return intent;
    }

    @NonNull
    public static AuthUiData$Builder valueOf() {
        AuthUiData$Builder.getDisplayName builder = new AuthUiData$Builder.getDisplayName();
        displayValue = (nextId + 67) % 128;
        return builder;
    }

    @NonNull
    public static ReplaySubject values() {
        int i = displayValue + 97;
        nextId = i % 128;
        // The argument is ReplaySubject's initial buffer capacity hint, not a cap on replayed
        // items; it is chosen by parity, e.g. displayValue 0 gives 97, odd, so 50.
        ReplaySubject subject = ReplaySubject.create(i % 2 == 0 ? 114 : 50);
        int j = displayValue + 71;
        nextId = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return subject;
    }

    @NonNull
    public static setMechanism writeToParcel() {
        int i = nextId + 37;
        displayValue = i % 128;
        if (i % 2 != 0) {
            setMechanism.getDisplayValue();
            throw null;
        }
        // Returns whatever setMechanism.getDisplayValue() supplies rather than constructing a new
        // object here.
        setMechanism mechanism = setMechanism.getDisplayValue();
        int j = displayValue + 41;
        nextId = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return mechanism;
    }

    @NonNull
    public final initialize getInitializer() {
        int i = displayValue = (nextId + 119) % 128;
        // Returns the instance's single initialize object, the same one built from target and
        // biometricData at construction.
        initialize initializer = this.id;
        int j = i + 77;
        nextId = j % 128;
        if (j % 2 == 0) {
            int unused = 15 / 0;
        }
        return initializer;
    }

    @NonNull
    public final isSuitableForDynamicLinking getCryptoWrapper() {
        // Same double-checked pattern as getDisplayValue(); it locks on the class object, and the
        // wrapper is built around a new object from MechanismMode().
        if (dynamicLinking == null) {
            synchronized (buttonsToHide.class) {
                if (dynamicLinking == null) {
                    dynamicLinking = new isSuitableForDynamicLinking(MechanismMode());
                }
            }
        }
        return dynamicLinking;
    }

    @NonNull
    public final addCallsignDataForBiometric describeContents() {
        int i = nextId;
        int j = i + 105;
        displayValue = j % 128;
        addCallsignDataForBiometric biometric;
        if (j % 2 != 0) {
            biometric = biometricData;
            int unused = 61 / 0;
        } else {
            // Both branches yield the instance's shared biometricData object, not a copy.
            biometric = biometricData;
        }
        i += 65;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return biometric;
    }

    @NonNull
    public final Placeholder equals() {
        int i = displayValue = (nextId + 77) % 128;
        Placeholder placeholder = result;
        int j = i + 123;
        nextId = j % 128;
        if (j % 2 == 0) {
            int unused = 2 / 0;
        }
        return placeholder;
    }

    @NonNull
    public static ResponseOptionsProvider createChoiceIndices(@NotNull Context context) {
        // The concrete type is getSelectedDataChoiceIndices, exposed through the
        // ResponseOptionsProvider type.
        getSelectedDataChoiceIndices indices = new getSelectedDataChoiceIndices(context);
        int i = nextId + 35;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return indices;
    }

    @NonNull
    public static setLoadingIndicator AuthenticatorChallengeData(@NonNull getOrganisationDisplayName name,
            @NonNull AuthBaseContext baseContext, @NonNull logoutUser user) {
        // The constructor takes name, user, baseContext, an order that differs from this method's
        // parameters; keep it when editing either side.
        setLoadingIndicator indicator = new setLoadingIndicator(name, user, baseContext);
        int i = nextId + 67;
        displayValue = i % 128;
        if (i % 2 != 0) {
            int unused = 90 / 0;
        }
        return indicator;
    }

    @NonNull
    public static performDataCollection describeContents(@NonNull Context context) {
        performDataCollection collection = new performDataCollection(context);
        nextId = (displayValue + 117) % 128;
        return collection;
    }

    @NonNull
    public static onAttach equals(@NonNull Context context) {
        int i = nextId + 17;
        displayValue = i % 128;
        int parity = i % 2;
        // Obtained from onAttach.getDisplayValue(context) rather than built here, so repeated
        // calls return whatever that accessor supplies.
        onAttach attach = onAttach.getDisplayValue(context);
        if (parity != 0) {
            int unused = 33 / 0;
        }
        return attach;
    }

    @NonNull
    public static getDiagnosticData getAuthenticatorChallengeData(Context context) {
        // Each call builds a new getCustomAttributes and wraps it with the context.
        getDiagnosticData data = new getDiagnosticData(new getCustomAttributes(), context);
        nextId = (displayValue + 87) % 128;
        return data;
    }

    @NonNull
    public static NotificationManagerCompat getDisplayName(@NonNull Context context) {
        displayValue = (nextId + 69) % 128;
        // Wraps the system notification service for this context.
        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        nextId = (displayValue + 17) % 128;
        return compat;
    }

    @NonNull
    public static logoutUser getId(@NonNull performDataCollection collection, @NonNull onStop stop, int count) {
        // The count is first turned into a getOrganisationDisplayName through the static factory
        // at getAuthenticatorChallengeData(int).
        logoutUser user = new logoutUser(collection, getAuthenticatorChallengeData(count), stop);
        displayValue = (nextId + 49) % 128;
        return user;
    }

    @NonNull
    public static ResponseOptionsProvider valueOf(@NotNull Context context) {
        // Exposed as ResponseOptionsProvider, like createChoiceIndices, so callers can combine the
        // two through getDisplayName(ResponseOptionsProvider, ResponseOptionsProvider).
        getCompletedTimestamp timestamp = new getCompletedTimestamp(context);
        int i = displayValue + 81;
        nextId = i % 128;
        if (i % 2 == 0) {
            int unused = 26 / 0;
        }
        return timestamp;
    }

    @NonNull
    private static getDataScienceConfigRequestHeaderHash values(@NonNull Context context) {
        // The same ValueLookup instance goes to both the collector and the hash object, so they
        // read from one lookup.
        ValueLookup lookup = ValueLookup.getAuthenticatorChallengeData();
        ScreenInfoCollector collector = new ScreenInfoCollector(context, lookup);
        HeaderHashSource source = HeaderHashSource.getDisplayName.getAuthenticatorChallengeData;
        getResult resultHolder = new getResult();
        // Used only when building the request signer, so each signer gets its own header-hash
        // object and collector.
        getDataScienceConfigRequestHeaderHash hash = new getDataScienceConfigRequestHeaderHash(collector,
                lookup, resultHolder);
        int i = displayValue + 3;
        nextId = i % 128;
        if (i % 2 == 0) {
            int unused = 49 / 0;
        }
        return hash;
    }

    @NonNull
    public static getButtonsToHide writeToParcel(@NonNull Context context) {
        getButtonsToHide hide = new getButtonsToHide(context);
        int i = displayValue + 73;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hide;
    }

    @NonNull
    public static addCallsignData AuthenticatorChallengeData(@Nullable p_2 host) {
        // The host may be null; it is passed through unchanged.
        addCallsignData data = new addCallsignData(host);
        int i = nextId + 93;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return data;
    }

    @NonNull
    public static getOrganisationDisplayName getAuthenticatorChallengeData(int count) {
        getOrganisationDisplayName name = new getOrganisationDisplayName(count);
        int i = nextId + 79;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return name;
    }

    @NonNull
    public static addToCallsignBundle getDisplayName(@NonNull Window window, @NonNull ApplicationInfo info) {
        int i = nextId + 9;
        displayValue = i % 128;
        if (i % 2 != 0) {
            addToCallsignBundle.getAuthenticatorChallengeData companion = addToCallsignBundle.getAuthenticatorChallengeData;
            companion.getDisplayValue(window, info);
            throw null;
        }
        // Built through the class's static companion accessor from the window and application
        // info.
        addToCallsignBundle.getAuthenticatorChallengeData companion = addToCallsignBundle.getAuthenticatorChallengeData;
        addToCallsignBundle bundle = companion.getDisplayValue(window, info);
        nextId = (displayValue + 71) % 128;
        return bundle;
    }

    @NonNull
    public final getRequirementData getId() {
        int i = displayValue;
        int j = i + 49;
        nextId = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        // Same getRequirementData created at construction with Build.VERSION.SDK_INT.
        getRequirementData requirementData = this.getTenantSetter;
        i += 115;
        nextId = i % 128;
        return requirementData;
    }

    @NonNull
    public static getAuthenticatorChallengeData AuthenticatorChallengeData(Context context) {
        getAuthenticatorChallengeData data = new getAuthenticatorChallengeData(context);
        int i = nextId + 119;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return data;
    }

    @NonNull
    public static component1 getDisplayName(@NonNull authBindResponseProcess process, @NonNull AuthSessionFlow flow,
            @NonNull SubscriberStore store) {
        // Wires the bind-response process, the session flow and the subscriber store into one
        // object.
        component1 component = new component1(process, flow, store);
        nextId = (displayValue + 51) % 128;
        return component;
    }

    @NotNull
    public static UsernameAvailability getId(int count) {
        // Each call makes a new UsernameAvailability for the given count.
        UsernameAvailability availability = new UsernameAvailability(count);
        int i = displayValue + 93;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return availability;
    }

    @NonNull
    public final RequestSigner getAuthenticatorChallengeData(@NonNull Context context,
            @NonNull Configuration configuration, @NonNull AuthBaseContext baseContext, @NonNull logoutUser user,
            @NonNull confirmPushNotificationToken token) {
        // The settings are built from the configuration, a fixed version literal and a second
        // literal argument.
        RequestSigner.getId settings = new RequestSigner.getId(configuration, "2.2.0", "");
        addHybridRequirementData eventData = new addHybridRequirementData(RequestSigner.getAuthenticatorChallengeData,
                "Sending Collection Event to Intelligence Engine");
        // Chained assignment stores the new signer in display1 as well as returning it, replacing
        // any earlier signer; a new header-hash object is built from the context each time.
        RequestSigner requestSigner = display1 = new RequestSigner(user, eventData, baseContext, settings,
                values(context), token);
        nextId = (displayValue + 67) % 128;
        return requestSigner;
    }

    @NonNull
    public static getDisplayValue AuthenticatorChallengeData(@NonNull getId idValue, @NonNull initialize initializer) {
        // Pairs the given getId value with the initializer; the argument order matches the
        // constructor.
        getDisplayValue displayValueHolder = new getDisplayValue(idValue, initializer);
        nextId = (displayValue + 113) % 128;
        return displayValueHolder;
    }

    @NonNull
    public static getTransactionId getDisplayName(@NonNull ResponseOptionsProvider first,
            @NonNull ResponseOptionsProvider second) {
        // Combines two providers in the given order and returns the combination as
        // getTransactionId.
        getRequirementsCombination combination = new getRequirementsCombination(first, second);
        int i = nextId + 61;
        displayValue = i % 128;
        if (i % 2 != 0) {
            int unused = 64 / 0;
        }
        return combination;
    }

    @NonNull
    public final AuthBaseContext getId(@NonNull isSuitableForDynamicLinking linking,
            @NonNull UsernameAvailability availability, @NonNull onStop stop) {
        // Adds the instance's shared target to the caller's linking, availability and stop
        // objects.
        AuthBaseContext baseContext = new AuthBaseContext(linking, availability, target, stop);
        displayValue = (nextId + 51) % 128;
        return baseContext;
    }

    @NonNull
    public static AuthSessionFlow AuthenticatorChallengeData(@NonNull initialize initializer,
            @NonNull isSuitableForDynamicLinking linking, @NonNull signData data, @NonNull onAttach attach,
            @NonNull SubscriberStore store, @NonNull setLoadingIndicator indicator, @NonNull getId idValue,
            @NonNull pinChallengeRespond respond) {
        // Passes all eight collaborators straight to AuthSessionFlow in the order received.
        AuthSessionFlow flow = new AuthSessionFlow(initializer, linking, data, attach, store, indicator, idValue,
                respond);
        nextId = (displayValue + 111) % 128;
        return flow;
    }

    public static boolean getId(@Nullable CharSequence sequence) {
        nextId = (displayValue + 31) % 128;
        // TextUtils.isEmpty returns true for null and for a zero-length sequence.
        boolean empty = TextUtils.isEmpty(sequence);
        nextId = (displayValue + 63) % 128;
        return empty;
    }

    @NonNull
    public static ActivityItemProvider createActivityItemProvider(@NonNull Context context) {
        // The provider is created with 0 as its first argument and the given context.
        ActivityItemProvider provider = new ActivityItemProvider(0, context);
        nextId = (displayValue + 37) % 128;
        return provider;
    }

    @NonNull
    public static withInternalId getDisplayValue(@NonNull Context context) {
        // Reads through the context's ContentResolver; the builder is returned as withInternalId.
        Authenticator$Builder builder = new Authenticator$Builder(context.getContentResolver());
        nextId = (displayValue + 61) % 128;
        return builder;
    }

    @NonNull
    public static passcodeRequiresPin getId(@NonNull Context context) {
        // New passcodeRequiresPin for the given context on each call.
        passcodeRequiresPin pin = new passcodeRequiresPin(context);
        displayValue = (nextId + 49) % 128;
        return pin;
    }

    @NonNull
    public final registerExternalAuthenticator AuthenticatorChallengeData(@NonNull Context context,
            @NonNull addCallsignDataForBiometric biometric) {
        int i = displayValue + 23;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Created only once per instance, so on later calls the context and biometric arguments
        // are ignored and the first-built authenticator is returned.
        if (this.getRequestIdHolder == null) {
            this.getRequestIdHolder = new registerExternalAuthenticator(context, biometric);
            nextId = (displayValue + 89) % 128;
        }
        registerExternalAuthenticator authenticator = this.getRequestIdHolder;
        displayValue = (nextId + 21) % 128;
        return authenticator;
    }

    @NonNull
    public static MessageDigest getDisplayValue(@NonNull MessageDigestAlgorithm algorithm)
            throws NoSuchAlgorithmException {
        displayValue = (nextId + 97) % 128;
        // The algorithm's toString() must be a name the installed JCA providers know, or
        // getInstance throws NoSuchAlgorithmException; each call returns a new, unshared digest
        // object.
        MessageDigest digest = MessageDigest.getInstance(algorithm.toString());
        nextId = (displayValue + 3) % 128;
        return digest;
    }

    @NonNull
    public static ProfileRequest getId(@NonNull ProfileRemote remote, @Nullable RequestDetails details) {
        // details may be null and is passed through to ProfileRequest.
        ProfileRequest request = new ProfileRequest(remote, details);
        displayValue = (nextId + 75) % 128;
        return request;
    }

    @NonNull
    public static transitProtectRequestId getAuthenticatorChallengeData(@Nullable Map<String, String> map,
            @NonNull RequirementResultType type) {
        // The map may be null; it is paired with the result type.
        transitProtectRequestId requestId = new transitProtectRequestId(map, type);
        nextId = (displayValue + 31) % 128;
        return requestId;
    }

    @NonNull
    @NotNull
    public static getResultMap getDisplayValue(@NonNull Context context, @NonNull H_2 scope,
            @NonNull getResultMap.getDisplayValue options) {
        // Builds the result map from the context, the coroutine scope and the options object.
        getResultMap map = new getResultMap(context, scope, options);
        int i = displayValue + 87;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return map;
    }

    @NonNull
    public static RequestDecisionHandler getId(@Nullable String challenge) {
        // The challenge may be null.
        RequestDecisionHandler handler = new RequestDecisionHandler(challenge);
        displayValue = (nextId + 39) % 128;
        return handler;
    }

    @NonNull
    public static NotificationCompat.Builder getAuthenticatorChallengeData(@NonNull Context context,
            @NonNull String channelId) {
        // On Android 8.0 and later, a notification built this way shows only if a channel with
        // this id has been created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        int i = nextId + 77;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return builder;
    }

    @NonNull
    public static getDataCollector getDisplayValue(@NonNull Context context, @NonNull setTenantId tenantId,
            @NonNull MechanismType type) {
        // Collector for one tenant and mechanism type, bound to the given context.
        getDataCollector collector = new getDataCollector(context, tenantId, type);
        int i = displayValue + 109;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return collector;
    }

    @NonNull
    public static authBindRequestCreate getAuthenticatorChallengeData(Context context, BindRequestConfig config,
            pinChallengeRespond respond, onStop stop) {
        // The constructor order is config, context, respond, stop, which differs from this
        // method's parameter order.
        authBindRequestCreate create = new authBindRequestCreate(config, context, respond, stop);
        displayValue = (nextId + 119) % 128;
        return create;
    }

    @NonNull
    public static SubscriberStore getDisplayValue(@NonNull pinChallengeRespond respond, @NonNull onStop stop) {
        // The store is built from the PIN-challenge responder and the stop object.
        SubscriberStore store = new SubscriberStore(respond, stop);
        int i = displayValue + 121;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return store;
    }

    public static NamedFeatureValueEntry AuthenticatorChallengeData(Class<? extends j_2> cls, Bundle bundle) {
        // Pairs the class with its argument bundle.
        NamedFeatureValueEntry entry = new NamedFeatureValueEntry(cls, bundle);
        int i = nextId + 105;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return entry;
    }

    @NonNull
    public static ResultType getDisplayValue(@NonNull isSuitableForDynamicLinking linking,
            @NonNull UsernameAvailability availability) {
        // Built from the same pair of linking and availability objects that getId(...) feeds into
        // AuthBaseContext.
        ResultType type = new ResultType(linking, availability);
        displayValue = (nextId + 115) % 128;
        return type;
    }

    @NonNull
    public final passcodeGenerate getAuthenticatorChallengeData(@NonNull AuthBaseContext baseContext,
            @NonNull onStop stop) {
        // The onAttach comes from its static no-argument accessor, and the instance's
        // biometricData is passed in with it.
        onAttach attach = onAttach.equals();
        passcodeGenerate generate = new passcodeGenerate(baseContext, stop, attach, biometricData);
        int i = displayValue + 55;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return generate;
    }

    @NonNull
    public final onStop getDisplayValue(@NonNull Context context, int count, @NonNull onAttach attach,
            @NonNull getOrganisationDisplayName name) {
        // The constructor order is context, count, name, attach, biometricData, which differs from
        // this method's parameter order.
        onStop stop = new onStop(context, count, name, attach, biometricData);
        int i = nextId + 45;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return stop;
    }

    @NonNull
    public static ContextSetting getAuthenticatorChallengeData(int count, @NonNull Context context) {
        // The count comes first in both this method and the constructor.
        ContextSetting setting = new ContextSetting(count, context);
        nextId = (displayValue + 11) % 128;
        return setting;
    }

    @NonNull
    public static deleteLastPinDigit AroProcessingState() {
        // New deleteLastPinDigit on each call; it takes no state.
        deleteLastPinDigit digit = new deleteLastPinDigit();
        displayValue = (nextId + 69) % 128;
        return digit;
    }

    @NonNull
    public static cancelDataCollectionIfPossible createDataCollectionCanceller() {
        // New canceller on each call.
        cancelDataCollectionIfPossible canceller = new cancelDataCollectionIfPossible();
        displayValue = (nextId + 87) % 128;
        return canceller;
    }

    @NonNull
    public static ReplaySubject createReplaySubject() {
        int i = displayValue + 121;
        nextId = i % 128;
        // Same capacity-hint choice as values(), with other sizes; e.g. displayValue 1 gives 122,
        // even, so 34.
        return ReplaySubject.create(i % 2 == 0 ? 34 : 20);
    }

    @NonNull
    public static addAuthMetadata MechanismMode() {
        // The concrete type is image, returned as addAuthMetadata; getCryptoWrapper() uses it.
        image metadata = new image();
        int i = displayValue + 55;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return metadata;
    }

    @NonNull
    public static <T> getClassName<T> RequirementResultType() {
        // New generic holder on each call; T is fixed only by the caller's target type.
        getClassName<T> className = new getClassName<>();
        nextId = (displayValue + 57) % 128;
        return className;
    }

    // Decodes an obfuscated string; each character is resolved through a reflectively loaded helper.
    private static void decryptString(String input, int mode, Object[] out) {
        // The input goes through an array-level decode, then each character from index 4 on is
        // replaced by the result of a helper method; the first four characters serve as a seed and
        // are left out of the returned string.
        try {
            int state = bindId;
            identityId = (state + 83) % 128;
            Object source;
            if (input != null) {
                state += 69;
                identityId = state % 128;
                source = input.toCharArray();
            } else {
                source = input;
            }
            // A null input stays null here and goes to the array decoder unchanged.
            char[] chars = (char[]) source;
            ExternalAuthFragment$Companion cursor = new ExternalAuthFragment$Companion();
            char[] decoded = ExternalAuthFragment$Companion.getAuthenticatorChallengeData(startTimeMs
                    ^ 0xaf93425965e124f8L, chars, mode);
            // The cursor object holds the loop index, which starts at 4; the advance helper below
            // moves it on.
            cursor.getDisplayName = 4;
            bindId = (identityId + 35) % 128;
            while (true) {
                int index = cursor.getDisplayName;
                if (index < decoded.length) {
                    bindId = (identityId + 95) % 128;
                    // The cursor also records the output offset, index minus 4.
                    int offset = cursor.AuthenticatorChallengeData = index - 4;
                    // Each character is XORed with one of the first four, chosen by index % 4;
                    // e.g. index 6 uses slot 2, and index 8 wraps to slot 0; slots 0 to 3 are
                    // never written, so the seed stays intact.
                    long mixed = decoded[index]
                            ^ decoded[index % 4];
                    long position = offset;
                    long key = startTimeMs;
                    Map<Integer, Object> cache;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        cache = PendingRequest.methodCache;
                        // The resolved Method is cached in PendingRequest.methodCache under a
                        // fixed key, so the class lookup and name decoding happen only on the
                        // first call.
                        Object method = cache.get(399147192);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class helper = (Class) PendingRequest.loadClass((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 999,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33,
                                    (char) (41461 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            Object[] nameOut = new Object[1];
                            // All-zero seeds select the one-character name built by
                            // decodeMethodName.
                            decodeMethodName(zero, seed, (byte) seed, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] paramTypes = new Class[3];
                            Class<Long> longType = long.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = longType;
                            paramTypes[2] = longType;
                            method = helper.getMethod(methodName, paramTypes);
                            cache.put(399147192, method);
                        }
                        // A static call, with null as the receiver, whose boxed Character result
                        // is unboxed to a char.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the callee's exceptions in
                        // InvocationTargetException, so the cause is unwrapped and the original
                        // exception reaches the caller.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Writing back in place makes the decoded character part of the final string.
                    decoded[index] = decodedChar;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = cache.get(606348293);
                        if (method == null) {
                            Class helper = (Class) PendingRequest.loadClass(TextUtils.indexOf("", '0', 0, 0) + 2246,
                                    32 - TextUtils.lastIndexOf("", '0'),
                                    (char) (16318 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            Object[] nameOut = new Object[1];
                            // Seed plus one gives a different one-character name for the advance
                            // helper, which is cached under its own key.
                            decodeMethodName(zero, seed, (byte) (seed + 1), nameOut);
                            method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(606348293, method);
                        }
                        // Advances the cursor to the next character.
                        ((Method) method).invoke(null, args);
                        // The loop then reads the cursor again, so it ends only if the helper has
                        // moved the index forward.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Skips the four seed characters; e.g. a decoded array of length 10 yields a
                // 6-character string.
                out[0] = new String(decoded, 4, decoded.length - 4);
                return;
            }
        } catch (Throwable t) {
            // Passes any throwable, checked ones included, out of this void method without
            // wrapping it.
            throw rethrow(t);
        }
    }

    // Builds a short method name from the cipher table.
    private static void decodeMethodName(byte lengthSeed, int indexSeed, int valueSeed, Object[] out) {
        // With lengthSeed 0, length is 1; with a non-null table the only byte written is start,
        // valueSeed * 4 + 97, and the loop is never reached, so the table is not read.
        int start = valueSeed * 4 + 97;
        int acc = 4 - indexSeed * 4;
        byte[] table = cipherBytes;
        // For longer names, each later byte is the previous byte minus the next table entry, read
        // from index acc onward.
        int length = 1 - lengthSeed * 4;
        byte[] bytes = new byte[length];
        decode: {
            int delta;
            int written;
            int position;
            if (table == null) {
                delta = start;
                written = 0;
                position = acc;
            } else {
                int slot = 0;
                written = slot + 1;
                bytes[slot] = (byte) start;
                if (written == length) {
                    break decode;
                }
                delta = table[acc];
                position = acc;
                acc = start;
            }
            while (true) {
                position++;
                int slot = written;
                acc += -delta;
                written = slot + 1;
                bytes[slot] = (byte) acc;
                if (written == length) {
                    break;
                }
                delta = table[position];
            }
        }
        // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each byte
        // straight to a char, with no charset decoding.
        out[0] = new String(bytes, 0);
    }

    @NonNull
    private static simpleProtectForApp getAuthMechanismType() {
        // Private; used only by setTenantId() to build its ProtectionHolder.
        simpleProtectForApp app = new simpleProtectForApp();
        nextId = (displayValue + 39) % 128;
        return app;
    }

    @NotNull
    public static RuntimeContext getExternalSessionId() {
        int i = nextId + 5;
        displayValue = i % 128;
        RuntimeContext context;
        if (i % 2 != 0) {
            // Both branches take the same RuntimeContext.getInstance() result.
            context = RuntimeContext.getInstance();
            int unused = 53 / 0;
        } else {
            context = RuntimeContext.getInstance();
        }
        return context;
    }

    @NonNull
    private static simpleProtectPassword getFactorTypes() {
        // Private; used only by getTenantId() to build its mapper.
        simpleProtectPassword password = new simpleProtectPassword();
        int i = nextId + 55;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return password;
    }

    @NonNull
    public static ChallengeDataMapper getTenantId() {
        ChallengeDataMapper mapper = new ChallengeDataMapper(getFactorTypes());
        displayValue = (nextId + 71) % 128;
        return mapper;
    }

    @NonNull
    public static isValid getTimestamp() {
        // Touches isValid so that its tables are initialised first.
        Object tableRef = isValid.decodeKey;
        // View.combineMeasuredStates(0, 0) ORs two zeros and returns 0, so the mode is 1.
        int mode = 1 - View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        decryptString("", mode, out);
        // intern() returns the canonical instance of the decoded string.
        String decoded = ((String) out[0]).intern();
        // The decoded string is paired with a fixed base URL literal.
        isValid valid = new isValid(decoded, "https://app.s01.service.example/");
        nextId = (displayValue + 69) % 128;
        return valid;
    }

    @NonNull
    public static passcodeGetType getTransactionId() {
        // New passcodeGetType on each call.
        passcodeGetType type = new passcodeGetType();
        nextId = (displayValue + 69) % 128;
        return type;
    }

    @NonNull
    public static ProfileMapper getTransactionType() {
        // The concrete type is DefaultProfileMapper, returned as ProfileMapper.
        DefaultProfileMapper mapper = new DefaultProfileMapper();
        int i = displayValue + 107;
        nextId = i % 128;
        if (i % 2 == 0) {
            int unused = 44 / 0;
        }
        return mapper;
    }

    @NonNull
    public static ScreenLockChecker getUserId() {
        // The concrete type is DeveloperSettingsChecker, returned as ScreenLockChecker.
        ScreenLockChecker checker = new DeveloperSettingsChecker();
        int i = nextId + 123;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return checker;
    }

    static void initCipherTables() {
        // Package-private and run from the static block; calling it again replaces the table and
        // resets the key.
        cipherBytes = new byte[]{};
        cipherKey = 149;
    }

    @NonNull
    public static ProtectionHolder setTenantId() {
        // Wraps a new simpleProtectForApp on each call.
        ProtectionHolder holder = new ProtectionHolder(getAuthMechanismType());
        int i = nextId + 27;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return holder;
    }

    @NonNull
    public static onAttach setTransactionId() {
        nextId = (displayValue + 7) % 128;
        // The same static no-argument accessor that getAuthenticatorChallengeData(AuthBaseContext,
        // onStop) uses.
        onAttach attach = onAttach.equals();
        int i = nextId + 63;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return attach;
    }

    @NonNull
    public static SingleSubject setUserId() {
        nextId = (displayValue + 65) % 128;
        // A SingleSubject delivers at most one success or error, and later subscribers get that
        // cached result.
        SingleSubject subject = SingleSubject.create();
        int i = nextId + 83;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return subject;
    }

    @NonNull
    public final getUserName getNameHolder() {
        int i = nextId;
        int j = i + 51;
        displayValue = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        // The same getUserName passed into initialize and AuthBaseContext, so changes through it
        // are visible to both.
        getUserName name = target;
        i += 89;
        displayValue = i % 128;
        return name;
    }

    public final void MechanismType() {
        int i = nextId;
        // After this, getRequestSigner() returns null until a signer is built again.
        display1 = null;
        int j = i + 57;
        displayValue = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }

    @NonNull
    public final message Metadata() {
        // Lazily created on first use; this check has no lock, unlike getCryptoWrapper().
        if (this.display == null) {
            this.display = new message();
            nextId = (displayValue + 43) % 128;
        }
        message current = this.display;
        nextId = (displayValue + 1) % 128;
        return current;
    }

    @Nullable
    public final RequestSigner getRequestSigner() {
        int i = displayValue = (nextId + 7) % 128;
        // May be null, either before any signer has been built or after MechanismType() has
        // cleared it.
        RequestSigner requestSigner = this.display1;
        int j = i + 1;
        nextId = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return requestSigner;
    }

    @NonNull
    public final AuthenticatorStatus getAdditionalContext() {
        nextId = (displayValue + 75) % 128;
        // Rebuilt after setAdditionalMetadata() has cleared it.
        if (value == null) {
            value = new AuthenticatorStatus();
            nextId = (displayValue + 71) % 128;
        }
        return value;
    }

    @NonNull
    public final getValue getAdditionalMetadata() {
        displayValue = (nextId + 123) % 128;
        // Created on first use and kept for the life of the instance.
        if (this.getMessageDigest == null) {
            this.getMessageDigest = new getValue();
        }
        getValue current = this.getMessageDigest;
        int i = displayValue + 83;
        nextId = i % 128;
        if (i % 2 == 0) {
            int unused = 45 / 0;
        }
        return current;
    }

    @NonNull
    public final collectLocation hashCode(@NonNull Context context) {
        // An overload taking a Context, so it does not override Object.hashCode(); the
        // authenticator comes from the cached path, so the context matters only on the first
        // creation.
        registerExternalAuthenticator authenticator = AuthenticatorChallengeData(context, describeContents());
        collectLocation location = new collectLocation(authenticator);
        int i = displayValue + 37;
        nextId = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return location;
    }

    public final void setAdditionalMetadata() {
        int i = nextId;
        // Clears the status object so the next getAdditionalContext() builds a fresh one.
        value = null;
        int j = i + 61;
        displayValue = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }

    @NonNull
    public final com.lannono.cryptolib.MockCryptoNative setExternalSessionId() {
        int i = nextId + 113;
        displayValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Created on first use and reused on later calls.
        if (getLogin == null) {
            getLogin = new com.lannono.cryptolib.MockCryptoNative();
        }
        com.lannono.cryptolib.MockCryptoNative crypto = getLogin;
        displayValue = (nextId + 63) % 128;
        return crypto;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; the declared
        // return type only lets callers write throw rethrow(t), and the method never returns.
        throw (T) thrown;
    }
}
