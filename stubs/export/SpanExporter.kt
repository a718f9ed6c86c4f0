// Stand-in for the chat vendor SDK's span exporter contract (outside code that can't be had).
package export

import otlp.ExportSpan

interface SpanExporter {
    fun export(spans: List<ExportSpan>)
}
