/*
 * Adapts a one-argument callback: each invocation refreshes the grid, maps the input through
 * BaseModeCollector.getId, then hands the result to the collector's getId.
 */
package com.lannono.sdk.internal

import kotlin.jvm.internal.Lambda

internal class BaseModeCollectorLambda13(
    private val grid: PatternGrid,
    private val collector: BaseModeCollector
) : Lambda<Unit>(1), Function1<String?, Unit> {

    fun onInput(s: String?) {
        grid.refresh()
        val mapped = BaseModeCollector.getId(collector, s)
        collector.getId(mapped)
    }

    override fun invoke(p1: String?): Unit {
        onInput(p1)
        return Unit
    }
}
