/*
 * Receives listener transactions arriving over Binder and turns them into calls on the abstract
 * callbacks that subclasses implement, with E choosing which callback runs.
 */
package app.maps.ipc;

import android.os.Parcel;

public abstract class IndoorStateListenerStub extends com.google.android.gms.internal.maps.x_2 implements IndoorStateListener {
    public IndoorStateListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    // Dispatches an incoming transaction by its code; unknown codes are not handled.
    @Override
    protected final boolean E(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            onIndoorBuildingFocused();
        } else {
            if (code != 2) {
                return false;
            }
            com.google.android.gms.internal.maps.N_2 building = com.google.android.gms.internal.maps.M_2.I(data.readStrongBinder());
            com.google.android.gms.internal.maps.B_2.b(data);
            onIndoorLevelActivated(building);
        }
        // Reached only for codes 1 and 2; writing no exception to the reply and then returning
        // true marks the transaction as handled.
        reply.writeNoException();
        return true;
    }
}
