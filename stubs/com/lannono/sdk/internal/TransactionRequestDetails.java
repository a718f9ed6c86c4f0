package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): the details of a transaction that TransactionApi submits; the bundled files name
 * the type only.
 */
public class TransactionRequestDetails implements JsonModel {
}
