package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): what VerificationStatus's dismiss
 * request sends; the bundled files name the type only.
 */
public class DismissPayload implements JsonModel {
}
