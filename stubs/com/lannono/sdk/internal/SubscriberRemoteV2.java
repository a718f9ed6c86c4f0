package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): a subscriber as the second version of ProfileApi's create and bind requests sends it; the bundled files name
 * the type only.
 */
public class SubscriberRemoteV2 implements JsonModel {
}
