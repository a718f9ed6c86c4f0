package com.lannono.sdk.internal;

import com.lannono.sdk.common.data.network.model.JsonModel;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): the body that ActionsApi posts.
 */
public class ActionsRequest implements JsonModel {
}
