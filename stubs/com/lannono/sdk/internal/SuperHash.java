package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for one of the Callsign gateway's "superHash" collection settings (vendor code that can't be had);
 * CollectionSettings keeps the array it is sent and hands it back, and the bundled files name the type only.
 */
public final class SuperHash implements JsonModel {
}
