package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): the other data of a challenge's configuration, as the gateway's JSON
 * carries it; the bundled files name the type only.
 */
public class OtherData implements JsonModel {
}
