/*
 * Declares a Binder factory and setup surface: it builds remote map and street-view fragment
 * delegates from a wrapped object plus an options object, and hands out a map view delegate and a
 * factory object. It also takes initialization input as a wrapped object, optionally with an int
 * version in full or lite form.
 */
package app.maps.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import wrapper.ObjectWrapper;

public interface MapsCreatorDelegate extends IInterface {
    StreetViewFragmentDelegate newStreetViewFragmentDelegate(ObjectWrapper wrapper, StreetViewPanoramaOptions options) throws RemoteException;

    void initialize(ObjectWrapper wrapper, int version) throws RemoteException;

    void initializeContext(ObjectWrapper wrapper) throws RemoteException;

    int getVersion() throws RemoteException;

    ViewDelegate getMapViewDelegate() throws RemoteException;

    com.google.android.gms.internal.maps.E_2 getBitmapDescriptorFactory() throws RemoteException;

    MapFragmentDelegate newMapFragmentDelegate(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    void initializeLite(ObjectWrapper wrapper, int version) throws RemoteException;
}
