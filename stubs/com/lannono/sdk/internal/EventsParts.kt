package com.lannono.sdk.internal

/*
 * Stand-ins for Callsign SDK types (vendor code that can't be had) that the bus observer `EventLifecycleObserver`
 * names and no bundled file holds.
 */

/** A time-stamped message that the observer's listener takes (a type named only). */
class TimestampEvent
