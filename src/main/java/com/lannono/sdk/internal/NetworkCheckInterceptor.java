/*
 * OkHttp interceptor that lets a request proceed only when the device reports a connected active
 * network, and otherwise fails the call at once with an IOException.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkCheckInterceptor implements Interceptor {

    @NonNull private ContextHolder collector;

    public NetworkCheckInterceptor(@NonNull ContextHolder collector) {
        this.collector = collector;
    }

    @Override
    public final Response intercept(@NonNull Chain chain) throws IOException {
        ConnectivityManager cm = (ConnectivityManager) collector.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no default network, and needs the ACCESS_NETWORK_STATE
        // permission.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            return chain.proceed(chain.request());
        } else {
            // An IOException reaches OkHttp callers as an ordinary call failure, so no request is
            // sent.
            throw new IOException("Network not available");
        }
    }
}
