/*
 * Holds one span's identifiers, timing and attributes, accepts more typed attributes after
 * creation, and forwards start and end notifications for its spanId to an optional recorder.
 */
package com.evdedex.infra.otel

import okhttp3.internal.toImmutableList
import otelmodel.Attribute
import otelmodel.AttributeValue

class LPTraceSpanData internal constructor(
    val name: String,
    val startTimeNanos: Long,
    val spanId: String,
    val traceId: String,
    var endTime: Long?,
    val kind: Int,
    val parentId: String?,
    attributes: List<Attribute>,
    private val observer: LPTraceSpanRecorder?
) {

    /**
     * This is a private copy, so later changes to the caller's list don't reach this span.
     */
    private val mutableAttributes: MutableList<Attribute> = attributes.toMutableList()

    val attributes: List<Attribute>
        get() {
            // Each read returns a fresh read-only snapshot, and attributes added after the read
            // don't appear in it.
            return mutableAttributes.toImmutableList()
        }

    fun addLongAttribute(key: LPTelemetryAttributeKey, value: Long) {
        mutableAttributes.add(Attribute(key = key.value, value = AttributeValue.LongValue(value)))
    }

    fun addStringAttribute(key: LPTelemetryAttributeKey, value: String) {
        mutableAttributes.add(Attribute(key = key.value, value = AttributeValue.StringValue(value)))
    }

    fun endSpan() {
        // Does nothing when no recorder was given; startSpan behaves the same way.
        observer?.endSpan(this.spanId)
    }

    fun startSpan() {
        observer?.startSpan(this.spanId)
    }
}
