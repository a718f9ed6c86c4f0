package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use: a class's additional attributes in the SDK's JSON metadata.
 */
public class AdditionalAttributes implements com.lannono.sdk.common.data.network.model.JsonModel {
}
