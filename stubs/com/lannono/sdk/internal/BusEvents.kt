package com.lannono.sdk.internal

/**
 * Stand-ins for two of the Callsign SDK's event types (vendor code that can't be had): EventBus registers
 * [CustomContextEvent] and keeps [TypedEvent]s on a stream of their own. [CustomContextEvent] is the one registered
 * event that the UI presenter's loading calls can post (its LoadingEvent) and the host screen shows or hides its
 * progress dialog on (its ProgressDialogEvent, deferred as a PendingAction while the screen is stopped).
 */
interface TypedEvent

class CustomContextEvent(val show: Boolean) : PendingAction()
