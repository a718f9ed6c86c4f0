package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

/*
 * Stand-ins for the Callsign SDK's device-data values (vendor code that can't be had) that the device payload
 * DeviceInfo holds: types named only.
 */
class DeviceProperty : JsonModel

class Feature : JsonModel

class ScreenLockTimeout : JsonModel
