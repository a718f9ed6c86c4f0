/*
 * Declares Kotlin suspend calls, each taking a Continuation and returning Object, that fetch or
 * refresh an auth token, fetch an integrity nonce and verify integrity, plus plain header and
 * session calls.
 */
package uk.co.alviro.bff_rest;

import java.util.Map;

import kotlin.coroutines.Continuation;

import uk.co.alviro.bff_rest.dataclasses.IntegrityRequestData;

public interface BffRestApi {
    public abstract Object fetchAuthToken(String str, Continuation continuation);

    void addHeaders(Map map, String str);

    public abstract Object refreshAuthToken(String str, Continuation continuation);

    public abstract Object fetchIntegrityNonce(Continuation continuation);

    public abstract Object verifyIntegrity(IntegrityRequestData integrityRequestData, Continuation continuation);

    void clearSession();
}
