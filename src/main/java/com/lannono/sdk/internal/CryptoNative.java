/*
 * Reads the free space on the device's data partition with StatFs, either pushing it into a
 * TaskScheduler (execute) or returning it (call). describe names the value internalStorageFree.
 * Each call queries StatFs anew, so the value reflects the moment of the call.
 */
package com.lannono.sdk.internal;

import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import java.io.File;

public final class CryptoNative extends SelectionDataType {
    @NonNull
    private final CollectorContext source;

    public CryptoNative(@NonNull CollectorContext source) {
        this.source = source;
    }


    @Override
    public final void execute(@NonNull TaskScheduler sink) {
        File dataDirectory = Environment.getDataDirectory();
        AppContainer container = AppContainer.Holder.instance;
        // getAvailableBytes counts bytes usable by applications, which can be fewer than the
        // partition's total free bytes.
        sink.putValue(new StatFs(dataDirectory.getPath()).getAvailableBytes());
    }

    @Override
    public final Object call() {
        File dataDirectory = Environment.getDataDirectory();
        AppContainer container = AppContainer.Holder.instance;
        return new StatFs(dataDirectory.getPath()).getAvailableBytes();
    }

    @Override
    @NonNull
    public final String describe() {
        return "internalStorageFree";
    }
}
