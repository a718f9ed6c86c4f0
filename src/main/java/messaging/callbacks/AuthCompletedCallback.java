/*
 * Reports to a success/error callback, at most once, whether a brand's account is ready.
 * tryAuthenticate checks at once. If that check fails, it builds the receiver for three broadcast
 * actions, calls e on it, and checks again. The auth-completed action leads to success, while the
 * server-error and token-expired actions lead to failure. succeed and fail are synchronized and
 * share the finished flag, so whichever outcome comes first wins and any later event is dropped.
 */
package messaging.callbacks;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.i;

import logging.AppLogger;

public class AuthCompletedCallback implements com.evdedex.infra.a_2 {
    private final com.evdedex.messaging.controller.a_2 controller;
    private String brandId;
    private com.evdedex.infra.d_2 callback;
    private boolean finished = false;
    private i receiver;

    public AuthCompletedCallback(
            com.evdedex.messaging.controller.a_2 controller,
            String brandId,
            com.evdedex.infra.d_2 callback) {
        this.controller = controller;
        this.brandId = brandId;
        this.callback = callback;
    }

    /**
     * onSuccess is given null, so the callback learns only that authentication completed, with no
     * result value.
     */
    private synchronized void succeed() {
        if(finished) return;

        if(receiver != null) {
            receiver.f();
        }

        finished = true;
        callback.onSuccess(null);
    }

    private synchronized void fail(String message) {
        if(finished) return;

        if(receiver != null) {
            receiver.f();
        }

        finished = true;
        // The reason is appended to a fixed prefix. For example, the token-expired case yields
        // "Unable to make request. Error: Token expired, refresh the token and try again".
        callback.onError(new Exception("Unable to make request. " + message));
    }

    /**
     * True only when the controller returns an account for brandId, that account reports itself
     * authenticated, and b_2.b().a(brandId) also returns true. A null account short-circuits to
     * false before the other calls.
     */
    private boolean isAuthenticated() {
        BrandAccount account = controller.c(brandId);
        return
                account != null &&
                account.isAuthenticated() &&
                com.evdedex.infra.b_2.b().a(brandId);
    }

    /**
     * Any action other than the three listed is ignored and leaves the callback waiting.
     */
    private void onAuthBroadcast(Context context, Intent intent) {
        if ("BROADCAST_KEY_AUTH_COMPLETED_ACTION".equals(intent.getAction())) {
            succeed();
        } else if ("BROADCAST_CONNECTING_TO_SERVER_ERROR".equals(intent.getAction())) {
            fail("Error: Failed to connect to the server");
        } else if ("BROADCAST_AMS_TOKEN_EXPIRED".equals(intent.getAction())) {
            fail("Error: Token expired, refresh the token and try again");
        }
    }

    private void registerReceiver() {
        final String tag = "SynchronizedAuthenticationCompletedCallback";

        try {
            // An existing receiver is reused, so repeated tryAuthenticate calls build it only
            // once; e is still called on every call.
            if(receiver == null) {
                receiver = new i.b_2()
                        .b("BROADCAST_KEY_AUTH_COMPLETED_ACTION")
                        .b("BROADCAST_CONNECTING_TO_SERVER_ERROR")
                        .b("BROADCAST_AMS_TOKEN_EXPIRED")
                        .c(this::onAuthBroadcast);
            }

            receiver.e();
        } catch (Exception e) {
            AppLogger.INSTANCE.error(
                    tag,
                    ErrorCode.ERR_000000D3,
                    "registerToConnectionStateChanges: Failed to register",
                    e);
        }
    }

    private synchronized void checkAuthenticated() {
        if(finished) return;

        if(isAuthenticated()) {
            succeed();
        }
    }

    /**
     * Returns true only when the account is authenticated on entry. False means the outcome comes
     * later through the callback, or may already have come from the second check.
     */
    public boolean tryAuthenticate() {
        if(isAuthenticated()) {
            succeed();
            return true;
        }

        registerReceiver();
        checkAuthenticated();
        return false;
    }
}
