/*
 * Runs onComplete once, when controller.q(brandId) returns true or when a
 * BROADCAST_AMS_CONNECTION_UPDATE_ACTION broadcast carries a true success extra. execute builds
 * the receiver before calling the controller, so a state that already holds is caught by that call
 * and a later one by the broadcast. finish and the check are synchronized on the instance and
 * share the finished flag, so onComplete cannot run twice.
 */
package messaging.callbacks;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.i;

import logging.AppLogger;

public class AmsConnectionUpdateCallback implements com.evdedex.infra.a_2 {
    private final com.evdedex.messaging.controller.e_2 controller;
    private String brandId;
    private Runnable onComplete;
    private boolean finished = false;
    private i receiver;

    public AmsConnectionUpdateCallback(
            com.evdedex.messaging.controller.e_2 controller,
            String brandId,
            Runnable onComplete) {
        this.controller = controller;
        this.brandId = brandId;
        this.onComplete = onComplete;
    }

    /**
     * The finished guard makes repeated broadcasts, or a broadcast racing the check, no-ops after
     * the first. The receiver's f is called before the flag is set and onComplete runs.
     */
    private synchronized void finish() {
        if(finished) return;

        if(receiver != null) {
            receiver.f();
        }

        finished = true;
        onComplete.run();
    }

    private void onConnectionUpdate(Context context, Intent intent) {
        String tag = "SynchronizedAmsConnectionUpdateCallback";
        AppLogger.INSTANCE.debug(tag, "received BROADCAST_AMS_CONNECTION_UPDATE_ACTION - call connection update");

        // A missing extra reads as false, so only an explicit true finishes the callback; a false
        // update is ignored and waiting continues.
        final boolean success = intent.getBooleanExtra("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", false);
        if(success) {
            finish();
        }
    }

    private void registerReceiver() {
        receiver = new i.b_2()
                .b("BROADCAST_AMS_CONNECTION_UPDATE_ACTION")
                .c(this::onConnectionUpdate);
    }

    private synchronized void checkConnectionUpdate() {
        if(finished) return;

        // Synchronized and guarded by the flag, so it cannot finish a second time after a
        // broadcast has already done so.
        if(controller.q(brandId)) {
            finish();
        }
    }

    @Override
    public void execute() {
        registerReceiver();
        checkConnectionUpdate();
    }
}
