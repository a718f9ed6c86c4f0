// Stand-in for the chat vendor SDK's span observer contract (outside code that can't be had).
package com.evdedex.infra.otel

internal interface LPTraceSpanRecorder {
    fun startSpan(id: String) {}
    fun endSpan(id: String)
    fun discardSpan(id: String)
}
