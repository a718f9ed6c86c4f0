package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): the gateway's answer to a service-discovery request; the bundled files name
 * the type only.
 */
public class DiscoveryResponse implements JsonModel {
}
