package com.lannono.sdk.internal

/** Stand-in for a Callsign SDK type (vendor code that can't be had) that DeviceInfoCollector takes and keeps: a type named only. */
class CollectorDependency
