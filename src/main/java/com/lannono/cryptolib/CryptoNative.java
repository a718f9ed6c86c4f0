package com.lannono.cryptolib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lannono.cryptolib.model.Init;
import com.lannono.sdk.internal.CryptoApi;

/**
 *  Wrapper class which allows for the native crypto library to be called via JNI
 */

public class CryptoNative implements CryptoApi {

    /**
     * Returns a new wrapper each time. The native methods lock on their own instance, so calls
     * made through different instances are not serialized by those locks.
     */
    @NonNull
    public static CryptoNative createInstance() {
        return new CryptoNative();
    }

    // Native entry points; their names are bound by the native library.

    public synchronized native void aDbIi1yV04WZQ3Am0tyg();

    /**
     * Every native method is synchronized, so the monitor is held for the whole native call. One
     * slow call blocks all others on this instance, including the wrapper methods below, which
     * take no lock of their own. Parameter and return types must match what the native side
     * expects, and a mismatch is not caught at compile time.
     */
    public synchronized native int aRmbxnO0KXeAs7WOZKN7(int timestamp, @NonNull String confirmationMessage);

    public synchronized native boolean aRmbxnO0KXeAs7WOZKN9(int timestamp);

    public synchronized native void aVlyjE711uTe4WDGd4Fv();

    public synchronized native String abxsCOXc0ABTsh3sT2An(@NonNull String cleartextData);

    public synchronized native int ajLzebodOYXHfaZUw53P(int timestamp);

    public synchronized native boolean bK0Jrp4WEepwmZbuKKJB();

    public synchronized native String cR3sHIE5pRlGSXCb82Ez(int dateAdded);

    public synchronized native String caDY2Nz5M9dHZFDG6vg3(int timestamp);

    public synchronized native boolean clG2kpSxhBkvwtsLAgtg(@NonNull String login, @NonNull String token2);

    public synchronized native String cyAp2kasgo77zp5tVMOS();

    public synchronized native String d04mTclgVeO0LOXvTea1();

    public synchronized native String dwI65ieoiKUBl7egiB3x(int timestamp, @NonNull String ciphertext, @NonNull String requestId);

    public synchronized native String e7l6F2J9UgnZOLlRta8M(@NonNull String login, boolean updateToken2);

    public synchronized native boolean eM4IWkotXiP49JMGT16f();

    public synchronized native String eSt6LZuVGjzIwSl75rUH(int timestamp, @Nullable String sessionData, @NonNull String sensitiveData);

    public synchronized native int f7PulkV59DarFziTNc60();

    public synchronized native String fRa6j9xSBQRoH90vkZzO(@NonNull String dataScienceRequest, @NonNull String subscriberId);

    public synchronized native String g2jUMqHbAvTLRdcy0jVU();

    public synchronized native int gH6QvI9o8cRdxANufSt5(int sessionId, @NonNull String configurationJson);

    public synchronized native void gfnMn54hnUUmjqmuj1mw();

    public synchronized native void ggbdnpHWsTcxiNwJSPJ3();

    public synchronized native boolean h6CZpCsvEQqEziQZmCiJ(int digit);

    /**
     * The native code creates this androidx Pair object itself before returning it.
     */
    public synchronized native Pair<String, Integer> hGKEKwy0f7FZFczHViab(int timestamp, @NonNull String ciphertext,
            @NonNull String requestId);

    public synchronized native int iBEjoCV9VC5N7xQFBsre(int timestamp);

    public synchronized native String j3qGh5KWvMXqBEpIivT5();

    public synchronized native String jcTrGlSGtB1n4X3GkXBK(@NonNull String protectedData);

    public synchronized native boolean jju7JntgHnnG23fFhgka(int rows, int columns);

    public synchronized native int jk6jnYhnj32YYhnjmkkL();

    public synchronized native String jmkxNMdVF3Rg2O8Jadtv();

    @NonNull
    public synchronized native Init kedFMPKl5RnnCad7uOVz(@NonNull String gatewayUrl, @NonNull String sdkKey);

    public synchronized native boolean klJujmuHwwe3h8kJJk71();

    public synchronized native boolean kmj4gCy5xIio0Pljerbv(int row, int column);

    public synchronized native int kvIpMWWWkVoHOUnPv8wb(int timestamp, int providerType, int padding);

    public synchronized native void lMNjrhqhgfk6T3jghqRv();

    @Nullable
    public synchronized native String lloikkelvb113mKijgf1(int timestamp);

    public synchronized native String lolOj5jsYYnqjskwexev(int timestamp, @NonNull String tempToken, @NonNull String clientNonce,
            @NonNull String serverNonce);

    public synchronized native String mk2jktyqusdioas2vvx1(int timestamp, @NonNull String login, boolean nativeCompanion);

    public synchronized native boolean mkj3jmJHjmm1kjQEyn42();

    public synchronized native String mmio1299mRkAdx115dMo(int timestamp);

    public synchronized native int nU9CUsAhIh9EH3H3kWw5();

    public synchronized native String niejMONDl4U6tqzQB9RO(int timestamp);

    public synchronized native boolean nj64mDjHgxsG89mGhjqs(int row, int column);

    public synchronized native int oQPGfGLLQ77hWvOz51Vs(String userId);

    public synchronized native String oUh52IiV3OE56YIem30H(int length);

    public synchronized native String olsg79JS659ZW41ZaWcC(@NonNull String login, @NonNull String nonce, @NonNull String token2);

    public synchronized native String onvtUr32De9aYWbSwaEN(String plainString);

    public synchronized native boolean oo5l8nNAY81XrT23dGMU(int timestamp);

    public synchronized native boolean pC92JIoy3mHCFSyIjL7C();

    public synchronized native Pair<String, String> prlLwR0QOElT8EiNDmM4(int timestamp, @NonNull String cleartextData);

    public synchronized native void qDdXHwzgbN5aBwyND0YQ();

    public synchronized native String qJtKVaaqZHo7IFd4EwzD();

    public synchronized native String qKl8hUB7xEmgLdqbcteU(@NonNull String plaintext, @NonNull String appId);

    public synchronized native boolean rKatGeoXkqiIi7rNVHqM();

    public synchronized native String rTOcBoFQgjdpBuindkKw(int timestamp, @NonNull String login, @NonNull String assertion2);

    public synchronized native String sYMvOt6xdkgQNbcBT26o();

    public synchronized native int sktSb3WumwwzNeNn5qUF();

    public synchronized native String tV0n1Zv26RI62bdQ7Ehe(@NonNull String plaintext, @NonNull String appId);

    public synchronized native boolean tyqjJn7hMhqnn5hnsqSS();

    public synchronized native String unOnvtUr32De9aYWbSwaEN(String obfuscatedString);

    public synchronized native String uzcJJyyPUBE3GSHkEbO3();

    public synchronized native boolean v1CggjfJlg8jhd2PlkeX();

    public synchronized native boolean vKlk90gHmjqwe23ghqeR(int timestamp, @NonNull String login, @NonNull String token2,
            @Nullable String token2Id, @Nullable String token2SigningAlgIdx);

    public synchronized native int vN1IIxgQHB2Q4qamtuRH(int timestamp, @Nullable String token2);

    public synchronized native boolean vZxKO44fKrizKQ3FjIYL();

    public synchronized native String vi5nH8X8EJ9rxymYXHMa(int timestamp);

    public synchronized native String vsHMdkRXxvgyLSGsNeKV(@NonNull String config, @NonNull String subscriberId, int origin);

    public synchronized native String vzhxQ9y3YEgpZ65Ge8qJ(String input);

    public synchronized native String was6m7zBN00LLuH4fFAk(int timestamp, int randomNumberBits);

    public synchronized native String wvgd5cJi8lw1vs6nv7EC(String input);

    public synchronized native String x1c47a8JpdRZyOjOnBkJ(int timestamp, @NonNull String tempKeyMessage);

    public synchronized native int xcf1P1Oqs5io760gKE1p(int timestamp, @NonNull String pushNotificationToken);

    public synchronized native int yHu47rwmMFhPog4qR92N(int dateAdded);

    public synchronized native int zoplkgm11mcjjjUldj31(@NonNull String subscriberId);


    /**
     * Each wrapper here passes its arguments unchanged to one native method and returns that
     * result as is. NonNull and Nullable are lint annotations only, so nothing on the Java side
     * checks an argument before it reaches native code. This method uses a different native entry
     * point from clearStoredData().
     */
    public void clear() {
        qDdXHwzgbN5aBwyND0YQ();
    }

    @Override
    @Nullable
    public String getDiagnosticData() {
        return d04mTclgVeO0LOXvTea1();
    }

    @Override
    @Nullable
    public String getInstanceId(int timestamp) {
        return niejMONDl4U6tqzQB9RO(timestamp);
    }

    @Override
    public boolean storePin() {
        return pC92JIoy3mHCFSyIjL7C();
    }

    @Override
    public boolean addDigitToPin(int digit) {
        // This class holds no fields, so any PIN state built up by these calls is kept on the
        // native side only.
        return h6CZpCsvEQqEziQZmCiJ(digit);
    }

    @Override
    public boolean deleteLastPinDigit() {
        return bK0Jrp4WEepwmZbuKKJB();
    }

    @Override
    public boolean clearStoredPin() {
        return eM4IWkotXiP49JMGT16f();
    }

    @Override
    public void resetPin() {
        ggbdnpHWsTcxiNwJSPJ3();
    }

    @Override
    public boolean pinIsSameDigits() {
        return vZxKO44fKrizKQ3FjIYL();
    }

    @Override
    public boolean pinIsConsecutiveDigits() {
        return rKatGeoXkqiIi7rNVHqM();
    }

    @Override
    public boolean pinIsSameAsStoredPin() {
        return v1CggjfJlg8jhd2PlkeX();
    }

    @Override
    public int shouldSendPushNotificationToken(int timestamp) {
        return ajLzebodOYXHfaZUw53P(timestamp);
    }

    @Override
    public int confirmPushNotificationToken(int dateAdded) {
        return yHu47rwmMFhPog4qR92N(dateAdded);
    }

    @Override
    @Nullable
    public String getPushNotificationToken2(int dateAdded) {
        return cR3sHIE5pRlGSXCb82Ez(dateAdded);
    }

    @Override
    public int setPushNotificationToken2(int timestamp, @NonNull String pushNotificationToken) {
        return xcf1P1Oqs5io760gKE1p(timestamp, pushNotificationToken);
    }

    @Override
    public void clearStoredData() {
        aDbIi1yV04WZQ3Am0tyg();
    }

    @Override
    public String simpleProtectForApp(@NonNull String cleartextData) {
        return abxsCOXc0ABTsh3sT2An(cleartextData);
    }

    @Override
    public String simpleUnprotect(@NonNull String protectedData) {
        return jcTrGlSGtB1n4X3GkXBK(protectedData);
    }

    /**
     * simpleProtectPassword() and simpleProtectPasswordClear() use separate native entry points.
     * The Java side keeps no copy of the returned value.
     */
    public String simpleProtectPassword() {
        return sYMvOt6xdkgQNbcBT26o();
    }

    public void simpleProtectPasswordClear() {
        aVlyjE711uTe4WDGd4Fv();
    }

    /**
     * toHash() and sha256HashHex() call different native methods, so their outputs need not match
     * for the same input.
     */
    @Override
    public String toHash(String input) {
        return vzhxQ9y3YEgpZ65Ge8qJ(input);
    }

    @Override
    public String sha256HashHex(String input) {
        return wvgd5cJi8lw1vs6nv7EC(input);
    }

    public String obfuscate(String plainString) {
        return onvtUr32De9aYWbSwaEN(plainString);
    }

    public String deobfuscate(String obfuscatedString) {
        return unOnvtUr32De9aYWbSwaEN(obfuscatedString);
    }

    /**
     * origin is forwarded as a plain int, with no range check here.
     */
    public String decryptDataScienceConfig(@NonNull String config,
                                                        @NonNull String subscriberId, int origin) {
        return vsHMdkRXxvgyLSGsNeKV(config, subscriberId, origin);
    }

    /**
     * Both notify variants take the same arguments but call different native methods.
     */
    public String encryptDataScienceNotify(@NonNull String plaintext, @NonNull String appId) {
        return tV0n1Zv26RI62bdQ7Ehe(plaintext, appId);
    }

    public String encryptDataScienceNotifyP2(@NonNull String plaintext, @NonNull String appId) {
        return qKl8hUB7xEmgLdqbcteU(plaintext, appId);
    }

    /**
     * Takes the same arguments as transitResponseUnprotect(), but returns only a String, without
     * the Integer that the Pair version also carries.
     */
    @Deprecated
    public String transitResponseUnprotectLegacy(int timestamp, @NonNull String ciphertext, @NonNull String requestId) {
        return dwI65ieoiKUBl7egiB3x(timestamp, ciphertext, requestId);
    }

    /**
     * Gets the TLS pinning hash
     *
     * @return the TLS pinning hash
     */
    @Nullable
    public String getTlsPinningHash() {
        return uzcJJyyPUBE3GSHkEbO3();
    }

    /**
     * Attempts to get the UserID. May be null if one has not been set
     *
     * @return the userID, null if not set
     */
    @Override
    @Nullable
    public String getUserId() {
        return qJtKVaaqZHo7IFd4EwzD();
    }

    /**
     * Attempts to set the UserID.
     *
     * @param userId A new userID to set
     */
    @Override
    public int setUserId(String userId) {
        return oQPGfGLLQ77hWvOz51Vs(userId);
    }

    /**
     * Protects a block of plain text for transit.
     *
     * @param timestamp
     * @param plaintext
     * @return
     */
    @Override
    public Pair<String, String> transitRequestProtect(int timestamp, @NonNull String plaintext){
        // Both parts of the Pair come from one native call; this class neither splits nor checks
        // them.
        return prlLwR0QOElT8EiNDmM4(timestamp, plaintext);
    }

    /**
     * Gets the request id of the transit protection.
     *
     * @return
     */
    @Override
    public String transitProtectRequestId(){
        return cyAp2kasgo77zp5tVMOS();
    }

    /**
     * To unprotect the ciphertext.
     *
     * @param timestamp
     * @param ciphertext
     * @param requestId
     * @return
     */
    @Override
    public Pair<String, Integer> transitResponseUnprotect(int timestamp, @NonNull String ciphertext, @NonNull String requestId){
        return hGKEKwy0f7FZFczHViab(timestamp, ciphertext, requestId);
    }

    /**
     * Returns the saved Gateway URL.
     * @return the Gateway URL
     */
    @Nullable
    public String getGatewayUrl(){
        return jmkxNMdVF3Rg2O8Jadtv();
    }

    /**
     * Returns the SDK Key
     * @return the SDK key
     */
    @Nullable
    public String getSdkKey(){
        return j3qGh5KWvMXqBEpIivT5();
    }

    /**
     * Get the user's PIN length
     *
     * @return the user's PIN length
     */
    @Override
    public int getUserPinLength() {
        // Uses a different native method from getPinLength(), so the two values are not tied
        // together here.
        return f7PulkV59DarFziTNc60();
    }

    /**
     * Get the passcode type.
     *
     * @return the passcode type
     */
    public int passcodeGetType(int timestamp) {
        return iBEjoCV9VC5N7xQFBsre(timestamp);
    }

    /**
     * Defines the grid layout.
     * @param rows number of rows
     * @param columns number of columns
     * @return true if the layout was set, false if it wasn't.
     */
    @Override
    public boolean patternDefineGrid(int rows, int columns) {
        // Rows and columns pass through as given; no range check is made on the Java side.
        return jju7JntgHnnG23fFhgka(rows, columns);
    }

    /**
     * Initiates the pattern.  Starts at the initial row and column provided.
     * @param row initial start row
     * @param column initial start column
     * @return true if initiated, false otherwise
     */
    @Override
    public boolean patternStart(int row, int column) {
        return nj64mDjHgxsG89mGhjqs(row, column);
    }

    /**
     * Moves to the supplied row and column.
     * @param row row to move to
     * @param column column to move to
     * @return true if able to move, false otherwise
     */
    @Override
    public boolean patternMoveTo(int row, int column) {
        return kmj4gCy5xIio0Pljerbv(row, column);
    }

    /**
     * Moves the pattern back one step.
     * @return true if successful in moving back one, false otherwise
     */
    public boolean patternBackOne() {
        return mkj3jmJHjmm1kjQEyn42();
    }

    /**
     * Gets the max possible length for a pattern.
     * @return the maximum number of fields
     */
    @Override
    public int patternMaxPathLength() {
        return jk6jnYhnj32YYhnjmkkL();
    }

    /**
     * Resets the pattern creation.
     */
    @Override
    public void patternReset() {
        lMNjrhqhgfk6T3jghqRv();
    }

    /**
     * Saves the pattern for local verification.
     * @return true if the pattern is saved, false otherwise.
     */
    @Override
    public boolean patternSaveForLocalVerification() {
        return klJujmuHwwe3h8kJJk71();
    }

    /**
     * Is the specified pattern the same as the saved pattern.
     *
     * @return true if it's the same as the save pattern, false otherwise
     */
    @Override
    public boolean patternIsSameAsSavedPattern() {
        return tyqjJn7hMhqnn5hnsqSS();
    }

    /**
     * Clears the saved pattern.
     */
    @Override
    public void patternClearSavedPattern() {
        gfnMn54hnUUmjqmuj1mw();
    }

    /**
     * Processes the PIN bind response.
     *
     * @param login
     * @param token2
     */
    public boolean pinBindResponseProcess(@NonNull String login, @NonNull String token2) {
        return clG2kpSxhBkvwtsLAgtg(login, token2);
    }

    /**
     * Creates the PIN bind request.
     *
     * @param login
     * @param updateToken2
     * @return
     */
    public String pinBindRequestCreate(@NonNull String login, boolean updateToken2) {
        return e7l6F2J9UgnZOLlRta8M(login, updateToken2);
    }

    /**
     * Responds to a PIN challenge.
     *
     * @param login
     * @param nonce
     * @param token2
     * @return
     */
    public String pinChallengeRespond(@NonNull String login, @NonNull String nonce, @NonNull String token2) {
        return olsg79JS659ZW41ZaWcC(login, nonce, token2);
    }

    /**
     * Get the organisation ID.
     *
     * @param timestamp
     * @return the organisation ID
     */
    @Override
    public String getOrganisationId(int timestamp) {
        return caDY2Nz5M9dHZFDG6vg3(timestamp);
    }

    /**
     * Indicate the passcode type to be used.
     *
     * @param timestamp
     * @param providerType
     * @param padding
     * @return
     */
    @Override
    public int passcodeSetType(int timestamp, int providerType, int padding) {
        return kvIpMWWWkVoHOUnPv8wb(timestamp, providerType, padding);
    }

    /**
     * Determine if the passcode requires a PIN.
     *
     * @param timestamp
     * @return true if a PIN is required, false otherwise.
     */
    @Override
    public boolean passcodeRequiresPin(int timestamp) {
        return oo5l8nNAY81XrT23dGMU(timestamp);
    }

    /**
     * Generates the passcode based on the type.
     *
     * @param timestamp
     * @param randomNumberBits
     * @return the passcode
     */
    @Override
    public String passcodeGenerate(int timestamp, int randomNumberBits) {
        return was6m7zBN00LLuH4fFAk(timestamp, randomNumberBits);
    }

    /**
     * Initialisation
     *
     * @param gatewayUrl
     * @param sdkKey
     * @return
     */
    @Override
    @NonNull
    public Init init(@NonNull String gatewayUrl, @NonNull String sdkKey) {
        return kedFMPKl5RnnCad7uOVz(gatewayUrl, sdkKey);
    }

    /**
     * Creates the KEX1 request.
     *
     * @param timestamp
     */
    @Override
    @Nullable
    public String createKex1Request(int timestamp) {
        return vi5nH8X8EJ9rxymYXHMa(timestamp);
    }

    /**
     * Process the KEX1 response.
     *
     * @param timestamp
     * @param tempKeyMessage
     */
    @Override
    @Nullable
    public String processKex1Response(int timestamp, @NonNull String tempKeyMessage) {
        return x1c47a8JpdRZyOjOnBkJ(timestamp, tempKeyMessage);
    }

    /**
     * Query whether initialization is complete.
     *
     * @param timestamp
     */
    @Override
    public boolean isInitializationComplete(int timestamp) {
        return aRmbxnO0KXeAs7WOZKN9(timestamp);
    }

    /**
     * Process the KEX2 response.
     *
     * @param timestamp
     * @param confirmationMessage
     */
    @Override
    public int processKex2Response(int timestamp, @NonNull String confirmationMessage) {
        return aRmbxnO0KXeAs7WOZKN7(timestamp, confirmationMessage);
    }

    /**
     * Get the PIN length.
     *
     * @return pin length
     */
    @Override
    public int getPinLength() {
        return nU9CUsAhIh9EH3H3kWw5();
    }

    /**
     * Set the service configuration.
     *
     * @param sessionId
     * @param configurationJson
     * @return
     */
    @Override
    public int setServiceConfiguration(int sessionId, @NonNull String configurationJson) {
        return gH6QvI9o8cRdxANufSt5(sessionId, configurationJson);
    }

    /**
     * Get the Service configuration.
     *
     * @return the service configuration
     */
    @Override
    @NonNull
    public String getServiceConfiguration(int timestamp) {
        return mmio1299mRkAdx115dMo(timestamp);
    }

    /**
     * Generates random Base64 data of the given length.
     *
     * @param length
     * @return the random data
     */
    @Override
    public String getRandomBase64(int length) {
        // length is not checked here, so a zero or negative value goes straight to native code.
        return oUh52IiV3OE56YIem30H(length);
    }

    @Override
    @Nullable
    public String getSubscriberId(int timestamp) {
        return lloikkelvb113mKijgf1(timestamp);
    }

    @Override
    public int setSubscriberId(@NonNull String subscriberId) {
        return zoplkgm11mcjjjUldj31(subscriberId);
    }

    /**
     * Creates the SDK initiation request.
     *
     * @param timestamp
     * @param subscriberId
     * @param token2
     * @return the request
     */
    @Override
    @Nullable
    public String sdkInitRequest(int timestamp, @NonNull String subscriberId, @NonNull String token2) {
        // subscriberId fills the native login argument and token2 fills assertion2.
        return rTOcBoFQgjdpBuindkKw(timestamp, subscriberId, token2);
    }

    /**
     * Processes the bind response.
     *
     * @param timestamp
     * @param subscriberId
     * @param token2
     */
    @Override
    public boolean authBindResponseProcess(int timestamp, @NonNull String subscriberId, @NonNull String token2) {
        // Always passes null for the native token2Id and token2SigningAlgIdx arguments; no method
        // in this class supplies them.
        return vKlk90gHmjqwe23ghqeR(timestamp, subscriberId, token2, null, null);
    }

    /**
     * Creates the bind request.
     *
     * @param timestamp
     * @param subscriberId
     * @param nativeCompanion
     * @return the bind request
     */
    @Override
    public String authBindRequestCreate(int timestamp, @NonNull String subscriberId, boolean nativeCompanion) {
        // subscriberId is passed as the native login argument.
        return mk2jktyqusdioas2vvx1(timestamp, subscriberId, nativeCompanion);
    }

    /**
     * Responds to an authentication challenge.
     *
     * @param timestamp
     * @param transactionData
     * @param clientNonce
     * @param serverNonce
     */
    @Override
    public String authChallengeRespond(int timestamp, @NonNull String transactionData, @NonNull String clientNonce, @NonNull String serverNonce) {
        // transactionData fills the native tempToken argument. clientNonce and serverNonce must
        // keep this order, because the native side receives them by position.
        return lolOj5jsYYnqjskwexev(timestamp, transactionData, clientNonce, serverNonce);
    }

    /**
     * Process the response to the sdk init request.
     *
     * @param timestamp
     * @param token2
     */
    @Override
    public int sdkInitResponse(int timestamp, @Nullable String token2) {
        // token2 may be null and is passed on as null.
        return vN1IIxgQHB2Q4qamtuRH(timestamp, token2);
    }

    /**
     * Signs the data.
     *
     * @param timestamp
     * @param nonceData
     * @param inputData
     */
    @Override
    public String signData(int timestamp, @Nullable String nonceData, @NonNull String inputData) {
        // nonceData fills the native sessionData argument and may be null; inputData fills
        // sensitiveData.
        return eSt6LZuVGjzIwSl75rUH(timestamp, nonceData, inputData);
    }

    /**
     * Get data science request header hash
     *
     * @param dataScienceRequest
     * @param subscriberId
     * @return the header hash
     */
    public String getDataScienceConfigRequestHeaderHash(@NonNull String dataScienceRequest,
                                                        @NonNull String subscriberId) {
        return fRa6j9xSBQRoH90vkZzO(dataScienceRequest, subscriberId);
    }

    /**
     * Get data science request Id
     *
     * @return the request Id
     */
    public String getDataScienceRequestId() {
        return g2jUMqHbAvTLRdcy0jVU();
    }

    /**
     * Gets the flag telling whether the user identifier should be included.
     *
     * @return the flag
     */
    public int getIncludeUserIdentifierFlag() {
        return sktSb3WumwwzNeNn5qUF();
    }
}
