/*
 * Binder interface of on/off switches for map UI controls and touch gestures; each setter takes a
 * single enabled flag. UiSettingsProxy implements it by sending the flag as an int under a
 * per-method transaction code.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setAllGesturesEnabled(boolean enabled) throws RemoteException;

    void setMapToolbarEnabled(boolean enabled) throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;
}
