package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): a subscriber's profile as ProfileApi sends and fetches it; the bundled files name
 * the type only.
 */
public class ProfileRemote implements JsonModel {
}
