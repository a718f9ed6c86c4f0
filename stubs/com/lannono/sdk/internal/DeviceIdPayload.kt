package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

/** Stand-in for a Callsign SDK model (vendor code that can't be had): the device that a delete request names. */
class DeviceIdPayload(val deviceId: String) : JsonModel
