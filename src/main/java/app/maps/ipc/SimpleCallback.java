/*
 * Binder callback interface that reports either success or failure.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface SimpleCallback extends IInterface {
    void onSuccess();

    void onFailure();
}
