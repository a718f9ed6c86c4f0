// Stand-in for the chat vendor SDK's monitoring event receiver (outside code that can't be had).
package app.events

interface EventSink {
    fun onEvent(name: String, payload: Any?)
}
