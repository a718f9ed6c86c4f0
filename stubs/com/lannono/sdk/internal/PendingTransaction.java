package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for the Callsign gateway's pending transaction (vendor code that can't be had); the bundled files name
 * the type only, as the items of PendingTransactionsResponse.
 */
public final class PendingTransaction implements JsonModel {
}
