// Stand-in for the chat vendor SDK's conversation event (outside code that can't be had): the events a
// messaging.callbacks.EventBuffer holds until they are handled.
package events

open class ChatEvent
