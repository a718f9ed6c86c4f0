// Stand-in for the chat vendor SDK's socket event handler base (outside code that can't be had): a handler names
// the message type it takes, parses its JSON and handles the parsed event.
package handlers

import org.json.JSONObject

abstract class EventHandler {
    abstract fun messageType(): String
    abstract fun parse(jsonData: JSONObject): Any?
    abstract fun handle(event: Any): Boolean

    /** Parses and handles one message of this handler's type; false when it does not parse. */
    fun onMessage(jsonData: JSONObject): Boolean = parse(jsonData)?.let { handle(it) } ?: false
}
