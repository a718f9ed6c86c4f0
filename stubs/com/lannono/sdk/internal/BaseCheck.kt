package com.lannono.sdk.internal

import java.util.concurrent.Callable

/**
 * Stand-in for the Callsign SDK's device-state check base (vendor code that can't be had): one check, read on demand
 * ([call]) or reported to a sink ([report]) under its [key], as PresentationDisplayCheck implements it.
 */
abstract class BaseCheck : Callable<Any?> {
    abstract val key: String

    abstract fun report(sink: StateSink)
}
