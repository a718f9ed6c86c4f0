// Stand-ins for the chat vendor SDK's trace export messages (outside code that can't be had).
package otlp

import otelmodel.Attribute
import otelmodel.Resource

data class ExportSpan(
    val name: String,
    val startTimeNanos: Long,
    val kind: Int,
    val spanId: String,
    val traceId: String,
    val endTimeNanos: Long?,
    val parentSpanId: String?,
    val attributes: List<Attribute>
)

data class InstrumentationScope(val name: String, val version: String)

data class ScopeSpans(val scope: InstrumentationScope, val spans: List<ExportSpan>)

data class ResourceSpans(val scopeSpans: List<ScopeSpans>, val resource: Resource)

data class ExportTraceServiceRequest(val resourceSpans: List<ResourceSpans>)
