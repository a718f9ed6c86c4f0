package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): an attribute of a user's profile, as the gateway's JSON
 * carries it; the bundled files name the type only.
 */
public class Attribute implements JsonModel {
}
