/*
 * Records trace spans in memory and passes finished ones to exporters. beginSpan creates a span
 * and keeps it in a concurrent map keyed by span id. The span is a child of currentSpan when one
 * is set, and otherwise it starts a new trace. endSpan stamps the end time, moves the span to a
 * synchronized finished list and may trigger flush. flush turns the finished spans into ExportSpan
 * objects and sends one shared list to every exporter. Each span is created with this collector as
 * its observer.
 */
package com.evdedex.infra.otel

import logging.AppLogger
import export.SpanExporter
import otlp.ExportSpan
import otelmodel.Attribute
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * With the default batchSize of -1, endSpan never flushes on its own. Spans then leave only
 * through an explicit flush.
 */
internal class LPTraceSpanCollector(
    private var exporters: List<SpanExporter> = emptyList(),
    private val batchSize: Int = -1
) : LPTraceSpanRecorder {

    private var activeSpans: MutableMap<String, LPTraceSpanData> = ConcurrentHashMap()
    private val finishedSpans = Collections.synchronizedList(mutableListOf<LPTraceSpanData>())

    /**
     * Serves as the parent for spans created by beginSpan. beginSpan never sets it; only
     * setCurrentSpan and clearCurrentSpan change it.
     */
    private var currentSpan: LPTraceSpanData? = null

    fun beginSpan(
        dataType: LPTraceType,
        attribs: List<Attribute> = emptyList()
    ): LPTraceSpanData {
        // The new span shares the current span's trace id and records that span's id as its
        // parent.
        currentSpan?.let { current ->
            val traceId = current.traceId
            val parentId = current.spanId
            val span = createSpan(dataType.value, traceId, parentId, attribs)
            activeSpans[span.spanId] = span
            AppLogger.logger.debug(TAG, "begin span has id = ${span.spanId}")
            return span
        }
        // With no current span, the new span is the root of a fresh trace and has no parent.
        val traceId = OtelUtils.generateTraceId()
        val span = createSpan(dataType.value, traceId, null, attribs)
        activeSpans[span.spanId] = span
        AppLogger.logger.debug(TAG, "begin span has id = ${span.spanId}")
        return span
    }

    override fun endSpan(id: String) {
        activeSpans[id]?.let { span ->
            if (span.endTime != null) return
            span.endTime = OtelUtils.currentTimeNanos()
            finishedSpans.add(span)
            AppLogger.logger.debug(TAG, "ended span has id = ${span.spanId}")
            // With batchSize 10, the 11th finished span triggers the flush, because the test is
            // strictly greater than.
            if (batchSize > 0 && finishedSpans.size > batchSize) {
                flush()
            }
            // The span leaves the active map only after the possible flush. Until then,
            // getSpanByTraceType can still find it.
            activeSpans.remove(id)
        }
    }

    private fun createSpan(
        dataType: String,
        traceId: String,
        parentId: String?,
        attribs: List<Attribute>
    ): LPTraceSpanData {
        val spanId = OtelUtils.generateSpanId()
        val span = LPTraceSpanData(
            name = dataType,
            startTimeNanos = OtelUtils.currentTimeNanos(),
            spanId = spanId,
            traceId = traceId,
            endTime = null,
            kind = 3,
            parentId = parentId,
            attributes = attribs,
            observer = this
        )
        return span
    }

    fun flush() {
        // With no exporters, the finished spans are kept rather than cleared. They wait until
        // setExporters supplies a target.
        if (exporters.isEmpty() || finishedSpans.isEmpty()) {
            return
        }
        // The copy and the clear share the list's lock, so a span ended meanwhile waits for the
        // next flush instead of being cleared unexported.
        val spans = synchronized(finishedSpans) {
            finishedSpans.toTypedArray().also { finishedSpans.clear() }
        }.map { span -> span.toSpanData() }
        // Every exporter gets the same converted list, in the order the spans were ended.
        exporters.forEach { exporter ->
            exporter.export(spans)
        }
    }

    /**
     * Drops an active span without recording it, so it is never exported.
     */
    override fun discardSpan(id: String) {
        activeSpans.remove(id)
    }

    /**
     * Clears both span collections, but leaves currentSpan and the exporters as they are.
     */
    fun reset() {
        activeSpans.clear()
        finishedSpans.clear()
    }

    /**
     * Among the active spans whose name equals the type's string, this returns the one that
     * started earliest. It returns null when there is none.
     */
    fun getSpanByTraceType(traceType: LPTraceType): LPTraceSpanData? {
        return activeSpans.values
            .filter { it.name == traceType.value }
            .minByOrNull { it.startTimeNanos }
    }

    fun setCurrentSpan(span: LPTraceSpanData?) {
        currentSpan = span
    }

    /**
     * Ends the current span first, so it is queued for export before the reference is dropped.
     * setCurrentSpan, by contrast, only swaps the reference.
     */
    fun clearCurrentSpan() {
        currentSpan?.let { endSpan(it.spanId) }
        currentSpan = null
    }

    fun setExporters(exporters: List<SpanExporter>) {
        this.exporters = exporters
    }

    /**
     * Copies the fields one to one. An unfinished span would carry a null endTimeNanos.
     */
    private fun LPTraceSpanData.toSpanData(): ExportSpan {
        return ExportSpan(
            name = name,
            startTimeNanos = startTimeNanos,
            kind = kind,
            spanId = spanId,
            traceId = traceId,
            endTimeNanos = endTime,
            parentSpanId = parentId,
            attributes = attributes
        )
    }

    private companion object {
        const val TAG = "LPTraceSpanCollector"
    }
}
