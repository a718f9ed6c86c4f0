/*
 * Client-side proxy that turns each UI setting change into a Binder transaction on a remote
 * delegate. Every setter follows the same steps: it obtains a parcel from I, writes the flag as an
 * int, then passes a fixed integer code with the parcel to the base class's L. All ten codes are
 * distinct, so the code alone tells the setters apart on the wire.
 */
package app.maps.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsProxy extends com.google.android.gms.internal.maps.a_2 implements UiSettingsDelegate {
    /**
     * Package-private, so instances are created only from within app.maps.ipc; the descriptor
     * string passed up identifies the remote interface.
     */
    UiSettingsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        // The boolean is encoded as 1 for true and 0 for false, so the receiver must read an int
        // at this position.
        parcel.writeInt(enabled ? 1 : 0);
        // Code 4 identifies this setter; because the parcel holds only the flag, the code is the
        // only thing that distinguishes it from the other nine.
        L(4, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        L(3, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        L(6, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        // Codes are not contiguous: the first seven setters take 1 through 7, while this one uses
        // 16.
        L(16, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        L(5, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        L(1, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        // 18, another code outside the 1 to 7 range.
        L(18, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        L(7, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        L(2, parcel);
    }

    @Override // app.maps.ipc.UiSettingsDelegate
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel parcel = I();
        int ignored = com.google.android.gms.internal.maps.B_2.b;
        parcel.writeInt(enabled ? 1 : 0);
        // 20 is the highest code this proxy sends.
        L(20, parcel);
    }
}
