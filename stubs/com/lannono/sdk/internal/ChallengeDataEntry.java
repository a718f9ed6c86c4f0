package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): an entry of a challenge's data, as the gateway's JSON
 * carries it; the bundled files name the type only.
 */
public class ChallengeDataEntry implements JsonModel {
}
