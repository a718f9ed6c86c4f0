/*
 * Declares the crypto operations the SDK calls: hashing, pattern and PIN entry, initialisation and
 * key exchange, user and subscriber ids, push token handling, binding, signing, challenge
 * responses and transit protection. A static getInstance chooses the implementation. Many calls
 * take an integer handle as their first argument. Statuses come back as ints or booleans, and
 * payloads as strings that are often nullable.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lannono.cryptolib.CryptoNative;
import com.lannono.cryptolib.model.Init;

/**
 * The Crypto Module interface.
 * This interface abstracts the Crypto Module access to hide the native interface the it implements.
 */
public interface Mechanism {

	String sha256HashHex(String value);

	boolean patternSaveForLocalVerification();

	boolean patternMoveTo(int x, int y);

	boolean patternStart(int x, int y);

	int patternMaxPathLength();

	boolean patternDefineGrid(int cols, int rows);

	void patternReset();

	boolean patternIsSameAsSavedPattern();

	void patternClearSavedPattern();


	/**
	 * The returned Init model is declared non-null, unlike most of the string results in this
	 * interface.
	 */
	@NonNull
	Init init(@NonNull String authServerBaseUrl, @NonNull String organisationId);

	void clearStoredData();

	@Nullable String getServiceConfiguration(int initializerHandle);

	int setServiceConfiguration(int initializerHandle, @NonNull String newConfig);

	/**
	 * The request string may be null. The matching sdkInitResponse accepts a null response and
	 * reports its outcome as an int.
	 */
	@Nullable
	String sdkInitRequest(int initializerHandle, @NonNull String id, @NonNull String passcode);

	int sdkInitResponse(int initializerHandle, @Nullable String responseData);

	/**
	 * Key exchange is spread over three calls: createKex1Request takes only the handle,
	 * processKex1Response returns a nullable string, and processKex2Response returns an int
	 * status.
	 */
	@Nullable String createKex1Request(int initializerHandle);

	@Nullable String processKex1Response(int initializerHandle, @NonNull String responseData);

	int processKex2Response(int initializerHandle, @NonNull String responseData);

	@Deprecated(since = "5.11.0")
	@Nullable String getOrganisationId(int initializerHandle);

	boolean isInitializationComplete(int handle);


	boolean passcodeRequiresPin(int passcodeType);

	int passcodeSetType(int handle, int passcodeHandle, int passcodeType);

	String passcodeGenerate(int handle, int passcodeHandle);

	@Nullable String getUserId();

	int setUserId(String id);

	@Nullable
	String getInstanceId(int handle);

	@Nullable
	String getSubscriberId(int handle);

	int setSubscriberId(@NonNull String id);

	int getPinLength();

	boolean deleteLastPinDigit();

	boolean addDigitToPin(int digit);

	boolean pinIsSameDigits();

	boolean pinIsConsecutiveDigits();

	boolean pinIsSameAsStoredPin();

	boolean storePin();

	void resetPin();

	boolean clearStoredPin();

	int setPushNotificationToken2(int initializerHandle, @NonNull String pushNotificationToken);

	int getUserPinLength();

	@Nullable String getPushNotificationToken2(int initializerHandle);

	int shouldSendPushNotificationToken(int initializerHandle);

	int confirmPushNotificationToken(int initializerHandle);

	String authBindRequestCreate(int initializerHandle, @NonNull String handset, boolean reactivation);

	@Nullable
	String getDiagnosticData();

	/**
	 * Binding pairs with authBindRequestCreate. The server's response is processed together with
	 * the PIN, and the result is only a boolean.
	 */
	boolean authBindResponseProcess(int initializerHandle, @NonNull String serverResponse, @NonNull String pin);

	String signData(int initializerHandle, @Nullable String data, @NonNull String pin);
	
	String authChallengeRespond(int initializerHandle, @NonNull String response, @NonNull String attestation, @NonNull String pin);

	String getRandomBase64(int i);

	String transitProtectRequestId();

	/**
	 * The request side returns a pair of two strings, while the response side takes an attestation
	 * with the protected text and returns a string paired with an integer.
	 */
	Pair<String, String> transitRequestProtect(int initializerHandle, @NonNull String clearRequest);

	Pair<String, Integer> transitResponseUnprotect(int initializerHandle, @NonNull String attestation, @NonNull String protectedResponse);

	String simpleProtectForApp(@NonNull String clearResponse);

	String simpleUnprotect(@NonNull String protectedResponse);

	String toHash(String value);

	/**
	 * Get the CryptoModule: the Resolver's module when the override is enabled, otherwise the
	 * native implementation.
	 * @return a valid crypto module
	 */
	@NonNull
	static Mechanism getInstance() {
		// prepare() runs on every call, before the override check, so it runs whichever
		// implementation is returned.
		Resolver resolver = Resolver.getInstance();
		resolver.prepare();

		// When the override is on, the Resolver's module is returned. Otherwise each call asks
		// CryptoNative.createInstance() for the native implementation.
		if (CryptoOverride.isEnabled()) {
			return resolver.getCryptoModule();
		} else {
			return CryptoNative.createInstance();
		}
	}
}
