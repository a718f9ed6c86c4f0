/*
 * Binder interface that forwards fragment lifecycle calls to a remote map, exposes its view as an
 * ObjectWrapper and delivers the map asynchronously through a ReadyCallback; each call may throw
 * RemoteException.
 */
package app.maps.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    ObjectWrapper getView() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onStart() throws RemoteException;

    void getMapAsync(ReadyCallback readyCallback) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onStop() throws RemoteException;
}
