/*
 * Single-method listener that receives the result of a transaction. Its argument is never null.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface TransactionCallback {

    void onTransaction(@NonNull TransactionResponse response);
}
