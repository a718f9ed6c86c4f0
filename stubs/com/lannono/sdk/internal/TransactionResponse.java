package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: the gateway's answer that TransactionCallback hands on.
 */
public class TransactionResponse implements com.lannono.sdk.common.data.network.model.JsonModel {
}
