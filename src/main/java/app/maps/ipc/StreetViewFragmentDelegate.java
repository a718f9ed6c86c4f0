/*
 * Binder interface that forwards fragment lifecycle calls to a remote street-view panorama,
 * exposes its view as an ObjectWrapper and accepts a MarkerListener; each call may throw
 * RemoteException.
 */
package app.maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface StreetViewFragmentDelegate extends IInterface {
    ObjectWrapper getView() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void setMarkerListener(MarkerListener listener) throws RemoteException;

    void onStart() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onStop() throws RemoteException;
}
