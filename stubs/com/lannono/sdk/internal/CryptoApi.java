package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lannono.cryptolib.model.Init;

/**
 * Stand-in for the Callsign SDK's crypto API (vendor code that can't be had): the interface that the
 * bundled JNI wrapper (cryptolib.CryptoNative) and its mock (cryptolib.MockCryptoNative) implement,
 * with the members both override; it is the SDK's crypto module, Mechanism. No native library is bundled.
 */
public interface CryptoApi extends Mechanism {
    @Nullable
    String getDiagnosticData();

    @Nullable
    String getInstanceId(int timestamp);

    boolean storePin();

    boolean addDigitToPin(int digit);

    boolean deleteLastPinDigit();

    boolean clearStoredPin();

    void resetPin();

    boolean pinIsSameDigits();

    boolean pinIsConsecutiveDigits();

    boolean pinIsSameAsStoredPin();

    int shouldSendPushNotificationToken(int timestamp);

    int confirmPushNotificationToken(int dateAdded);

    @Nullable
    String getPushNotificationToken2(int dateAdded);

    int setPushNotificationToken2(int timestamp, @NonNull String pushNotificationToken);

    void clearStoredData();

    String simpleProtectForApp(@NonNull String cleartextData);

    String simpleUnprotect(@NonNull String protectedData);

    String toHash(String input);

    String sha256HashHex(String input);

    @Nullable
    String getUserId();

    int setUserId(String userId);

    Pair<String, String> transitRequestProtect(int timestamp, @NonNull String plaintext);

    String transitProtectRequestId();

    Pair<String, Integer> transitResponseUnprotect(int timestamp, @NonNull String ciphertext, @NonNull String requestId);

    int getUserPinLength();

    boolean patternDefineGrid(int rows, int columns);

    boolean patternStart(int row, int column);

    boolean patternMoveTo(int row, int column);

    int patternMaxPathLength();

    void patternReset();

    boolean patternSaveForLocalVerification();

    boolean patternIsSameAsSavedPattern();

    void patternClearSavedPattern();

    String getOrganisationId(int timestamp);

    int passcodeSetType(int timestamp, int providerType, int padding);

    boolean passcodeRequiresPin(int timestamp);

    String passcodeGenerate(int timestamp, int randomNumberBits);

    @NonNull
    Init init(@NonNull String gatewayUrl, @NonNull String sdkKey);

    @Nullable
    String createKex1Request(int timestamp);

    @Nullable
    String processKex1Response(int timestamp, @NonNull String tempKeyMessage);

    boolean isInitializationComplete(int timestamp);

    int processKex2Response(int timestamp, @NonNull String confirmationMessage);

    int getPinLength();

    int setServiceConfiguration(int sessionId, @NonNull String configurationJson);

    @Nullable
    String getServiceConfiguration(int timestamp);

    String getRandomBase64(int length);

    @Nullable
    String getSubscriberId(int timestamp);

    int setSubscriberId(@NonNull String subscriberId);

    @Nullable
    String sdkInitRequest(int timestamp, @NonNull String subscriberId, @NonNull String token2);

    boolean authBindResponseProcess(int timestamp, @NonNull String subscriberId, @NonNull String token2);

    String authBindRequestCreate(int timestamp, @NonNull String subscriberId, boolean nativeCompanion);

    String authChallengeRespond(int timestamp, @NonNull String transactionData, @NonNull String clientNonce, @NonNull String serverNonce);

    int sdkInitResponse(int timestamp, @Nullable String token2);

    String signData(int timestamp, @Nullable String nonceData, @NonNull String inputData);
}
