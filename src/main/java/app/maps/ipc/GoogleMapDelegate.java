/*
 * Declares, as a Binder IInterface, the operations on a map: boolean switches for display layers,
 * registration of event listeners and retrieval of a view handle. Every method may throw
 * RemoteException, since each call can cross a process boundary.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface GoogleMapDelegate extends IInterface {
    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setOnCameraChangeListener(CameraChangeListener listener) throws RemoteException;

    void setOnMapClickListener(MapClickListener listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    void setIndoorEnabled(boolean enabled) throws RemoteException;

    model.ViewHandle getViewHandle() throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowListener listener) throws RemoteException;

    void setOnCameraIdleListener(CameraIdleListener listener) throws RemoteException;
}
