/*
 * Runs onReady once, when controller.p(brandId) returns true or when a socket-ready broadcast
 * carries a true extra. execute checks at once. If that check fails, it builds the receiver and
 * checks again, which covers a change between the two steps. finish is synchronized and guarded by
 * finished, so overlapping broadcasts and checks still run onReady only a single time.
 */
package messaging.callbacks;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.i;

public class SocketReadyCallback implements com.evdedex.infra.a_2 {
    private final com.evdedex.messaging.controller.e_2 controller;
    private String brandId;
    private Runnable onReady;
    private boolean finished = false;
    private i receiver;

    public SocketReadyCallback(com.evdedex.messaging.controller.e_2 controller,
                               String brandId,
                               Runnable onReady) {
        this.controller = controller;
        this.brandId = brandId;
        this.onReady = onReady;
    }

    private synchronized void finish() {
        if(finished) return;

        if(receiver != null) {
            receiver.f();
        }

        finished = true;
        onReady.run();
    }

    private void onSocketReady(Context context, Intent intent) {
        // A broadcast without the extra reads as false and is ignored, so the callback keeps
        // waiting.
        boolean ready = intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false);

        if(ready) {
            finish();
        }
    }

    private void registerReceiver() {
        receiver = new i.b_2()
                .b("BROADCAST_KEY_SOCKET_READY_ACTION")
                .c(this::onSocketReady);
    }

    private synchronized void checkSocketReady() {
        if(finished) return;

        boolean ready = controller.p(brandId);
        if(ready) {
            finish();
        }
    }

    @Override
    public void execute() {
        if(controller.p(brandId)) {
            finish();
        } else {
            registerReceiver();
            checkSocketReady();
        }
    }
}
