package com.lannono.sdk.internal

/**
 * Stand-ins for two of the Callsign SDK's event types (vendor code that can't be had): EventBus registers
 * [CustomContextEvent] and keeps [TypedEvent]s on a stream of their own; no bundled file posts either.
 */
interface TypedEvent

class CustomContextEvent
