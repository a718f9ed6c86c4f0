// Stand-in for the chat vendor SDK's telemetry uploader (a vendor telemetry service, not rebuilt): it
// builds each export request and keeps it in memory instead of sending it.
package otelexport

import com.evdedex.infra.otel.OtelUtils
import export.SpanExporter
import otelmodel.Resource
import otlp.ExportSpan
import otlp.ExportTraceServiceRequest

class TraceExporter(val url: String, private val resource: Resource) : SpanExporter {
    val requests = mutableListOf<ExportTraceServiceRequest>()

    override fun export(spans: List<ExportSpan>) {
        requests.add(OtelUtils.createExportRequest(resource, spans.sortedBy { it.startTimeNanos }))
    }
}
