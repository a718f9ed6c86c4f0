/*
 * Tracing helpers: random hex ids for traces and spans, wall-clock time in nanoseconds, wrapping
 * spans into a single export request, and pulling a host or a small number out of a URL string.
 */
package com.evdedex.infra.otel

import otlp.ExportSpan
import otlp.ExportTraceServiceRequest
import otlp.InstrumentationScope
import otelmodel.Resource
import otlp.ResourceSpans
import otlp.ScopeSpans
import java.util.Random
import java.util.concurrent.TimeUnit

object OtelUtils {
    /**
     * 32 hex characters come from 16 random bytes. A span id of 16 characters comes from 8 bytes.
     */
    fun generateTraceId(): String {
        return generateRandomHexString(32)
    }

    fun generateSpanId(): String {
        return generateRandomHexString(16)
    }

    /**
     * Each byte is printed as two lowercase hex digits, and an odd length rounds down (5 yields 4
     * characters). A new java.util.Random is created on every call.
     */
    private fun generateRandomHexString(length: Int): String {
        val byteLength = length / 2
        val bytes = ByteArray(byteLength)
        Random().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Only millisecond precision: 1,500 ms becomes 1,500,000,000 ns, so the last six digits are
     * always zero.
     */
    fun currentTimeNanos(): Long {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }

    /**
     * Wraps one resource and one fixed scope around the spans, keeping them in the order given.
     */
    fun createExportRequest(
        resource: Resource,
        sortedSpans: List<ExportSpan>
    ): ExportTraceServiceRequest {
        val scope = InstrumentationScope(
            name = "android.mobile.traces",
            version = "1.0.0"
        )
        val scopeSpans = ScopeSpans(scope = scope, spans = sortedSpans)
        val resourceSpans = ResourceSpans(
            scopeSpans = listOf(scopeSpans),
            resource = resource
        )
        return ExportTraceServiceRequest(
            resourceSpans = listOf(resourceSpans)
        )
    }

    fun extractHost(url: String): String {
        val regex = Regex("(https?://)?([^/]+)")
        val matchResult = regex.find(url)
        val now = System.currentTimeMillis()
        return matchResult?.groupValues?.getOrNull(2) ?: ""
    }

    /**
     * Takes the first slash followed by up to three digits: "h/42" gives 42, "h/250" gives 0, and
     * "h/1234" matches "123", which gives 0.
     */
    fun extractPort(domain: String): Int {
        val regex = Regex("/(\\d{1,3})")
        val matchResult = regex.find(domain)
        // only values from 1 to 100 are accepted, anything else gives 0
        val port = matchResult?.groupValues?.getOrNull(1)?.toIntOrNull()
        return if (port in 1..100) port ?: 0 else 0
    }
}
