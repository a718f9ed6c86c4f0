/*
 * Keeps process-wide tracing state: a batched default collector made by initialize, an optional
 * active collector made by startCollector, and the resource that describes the app.
 * startTraceWithAttributes opens spans on the active collector when there is one, otherwise on the
 * default, and remembers that choice for findTrace. stopTracing and flushTraces first run
 * exportSpans, which decides on each call whether tracing is enabled and attaches an exporter
 * built from the URL host to both collectors. initialize must run before spans can go to the
 * default collector and before any export can happen.
 */
package com.evdedex.infra.otel

import android.os.Build
import kotlin.random.Random
import otelexport.TraceExporter
import otelmodel.Attribute
import otelmodel.AttributeValue
import otelmodel.Resource

object OtelTraceManager {

    private var otlpResource: Resource? = null
    /**
     * Picked once per process from 1 to 99, then compared in exportSpans against the value
     * OtelUtils.extractPort reads from the URL.
     */
    private val samplingThreshold: Int = Random.Default.nextInt(1, 100)
    private var enabled = true
    private var defaultAttributes: List<Attribute> = emptyList()

    private var collector: LPTraceSpanCollector? = null

    private var activeCollector: LPTraceSpanCollector? = null

    /**
     * Evaluated once when the object is created, while both collectors are still null, so it stays
     * null until startTraceWithAttributes runs.
     */
    private var lastCollector: LPTraceSpanCollector? = activeCollector ?: collector

    fun findTrace(traceType: LPTraceType): LPTraceSpanData? {
        return lastCollector?.getSpanByTraceType(traceType)
    }

    fun startCollector(dataType: LPTraceType): LPTraceSpanData {
        return LPTraceSpanCollector().let { newCollector ->
            val rootData = newCollector.beginSpan(dataType, defaultAttributes)
            newCollector.apply {
                setCurrentSpan(rootData)
                // Replaces any earlier active collector, so later spans go here instead of to the
                // default collector.
                activeCollector = this
            }

            rootData
        }
    }

    fun startTrace(
        dataType: LPTraceType,
    ): LPTraceSpanData? {
        return startTraceWithAttributes(dataType, attributes = listOf())
    }

    fun startTraceWithAttributes(
        dataType: LPTraceType,
        attributes: List<Attribute>
    ): LPTraceSpanData? {
        if (LPTraceType.NOT_TRACKING == dataType) {
            return null
        }

        val currentCollector = activeCollector ?: collector
        // findTrace keeps searching this collector even after stopTracing clears activeCollector.
        lastCollector = currentCollector
        return currentCollector?.beginSpan(dataType, attributes)
    }

    fun stopTracing(otelFullUrl: String) {
        exportSpans(otelFullUrl)

        activeCollector?.let {
            it.clearCurrentSpan()
            it.flush()
        }
        activeCollector = null
    }

    fun flushTraces(otelFullUrl: String) {
        exportSpans(otelFullUrl)

        // exportSpans may just have disabled tracing and set both collectors to null; in that case
        // nothing is flushed or reset.
        if (enabled.not()) {
            return
        }

        collector?.flush()

        activeCollector?.let {
            it.clearCurrentSpan()
            it.flush()
        }

        collector?.reset()
        activeCollector?.reset()
    }

    /**
     * Disables telemetry
     */
    private fun disableTracing() {
        enabled = false
        collector = null
        activeCollector = null
    }

    /**
     * Enables telemetry
     */
    private fun enableTracing() {
        enabled = true
    }

    fun initialize(accountId: String) {
        otlpResource = buildResource(accountId)
        collector = LPTraceSpanCollector(batchSize = 5)
    }

    private fun buildResource(account: String): Resource {
        return Resource(
            listOf(
                Attribute(LPTelemetryAttributeKey.SERVICE_NAME.value, AttributeValue.StringValue("android.com.example.messagingsdk")),
                Attribute(LPTelemetryAttributeKey.TELEMETRY_SDK_LANGUAGE.value, AttributeValue.StringValue("Kotlin")),
                Attribute(LPTelemetryAttributeKey.TELEMETRY_SDK_NAME.value, AttributeValue.StringValue("android.mobile.traces")),
                Attribute(LPTelemetryAttributeKey.OS_TYPE.value, AttributeValue.StringValue("Android")),
                Attribute(LPTelemetryAttributeKey.OS_VERSION.value, AttributeValue.StringValue(Build.VERSION.RELEASE)),
                Attribute(LPTelemetryAttributeKey.TELEMETRY_SDK_VERSION.value, AttributeValue.StringValue("5.20.1")),
                Attribute(LPTelemetryAttributeKey.DEVICE_MODEL_IDENTIFIER.value, AttributeValue.StringValue("${Build.MANUFACTURER},${Build.MODEL}")),
                Attribute(LPTelemetryAttributeKey.LP_ACCOUNT_ID.value, AttributeValue.StringValue(account)),
            )
        )
    }

    /**
     * It determine if need to send the telemetry data or not, and check if
     * the url is valid
     */
    private fun exportSpans(otelFullUrl: String) {

        val host = OtelUtils.extractHost(otelFullUrl)
        val otelFailureThresholdValue = OtelUtils.extractPort(otelFullUrl)

        // For example, a threshold of 40 with an extracted value of 25 disables tracing and drops
        // both collectors, while a value of 60 keeps tracing enabled. The else branch only
        // restores the flag, so dropped collectors stay null until initialize or startCollector
        // runs again.
        if (samplingThreshold > otelFailureThresholdValue) {
            disableTracing()
        } else {
            enableTracing()
        }

        if (!enabled || host.isEmpty() || host.contains("empty.example", ignoreCase = true)) {
            return
        }

        // Without an earlier initialize there is no resource, so no exporter is attached.
        val liveOtlpResource = otlpResource ?: return

        val exporter = TraceExporter("https://${host}/v1/traces", liveOtlpResource)

        collector?.setExporters(listOf(exporter))
        activeCollector?.setExporters(listOf(exporter))
    }
}
