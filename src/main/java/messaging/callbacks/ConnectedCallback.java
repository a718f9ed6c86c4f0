/*
 * Runs onReady once when h.a() returns true. execute checks directly; if that check fails, it
 * builds a receiver for CONNECTION_CONNECTED and checks again. The fields are protected, so
 * subclasses share the finished flag and receiver, and finish's synchronized guard keeps onReady
 * from running twice.
 */
package messaging.callbacks;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.h;
import com.evdedex.infra.i;

public class ConnectedCallback implements com.evdedex.infra.a_2 {
    protected Runnable onReady;
    protected boolean finished = false;
    protected i receiver;

    public ConnectedCallback(Runnable onReady) {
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

    /**
     * Any broadcast delivered here finishes the callback; the intent's contents are not read.
     */
    private void onConnected(Context context, Intent intent) {
        finish();
    }

    private void registerReceiver() {
        receiver = new i.b_2()
                .b("CONNECTION_CONNECTED")
                .c(this::onConnected);
    }

    private synchronized void checkConnected() {
        if(finished) return;

        if(h.a()) {
            finish();
        }
    }

    @Override
    public void execute() {
        if(h.a()) {
            finish();
        } else {
            registerReceiver();
            checkConnected();
        }
    }
}
