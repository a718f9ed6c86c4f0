package eventbus

/** What an event on the [EventBus] carries: a title, an auth state, a flag, or nothing. */
data class BusPayload(val payload: Any? = null)
