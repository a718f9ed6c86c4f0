package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a part of the Callsign gateway's transaction result (vendor code that can't be had);
 * the bundled files name the type only.
 */
public final class RationaleFactor implements JsonModel {
}
