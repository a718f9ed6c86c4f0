// Stand-ins for the chat vendor SDK's telemetry model (outside code that can't be had).
package otelmodel

data class Attribute(val key: String, val value: AttributeValue)

sealed class AttributeValue {
    data class StringValue(val value: String) : AttributeValue()
    data class LongValue(val value: Long) : AttributeValue()
}

data class Resource(val attributes: List<Attribute>)
