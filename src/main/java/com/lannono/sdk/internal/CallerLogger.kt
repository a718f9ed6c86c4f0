/*
 * Walks the current stack trace to find calling code, skipping frames whose class name is exactly
 * CallerLogger or DialogController. logCallers keeps frames from the innermost one out to the
 * outermost frame matching callsignRegex, and uses the full trace when that leaves nothing.
 * callerName returns the short class name of the first frame that is not skipped.
 */
package com.lannono.sdk.internal

import java.util.regex.Pattern

internal open class CallerLogger {
    fun logCallers(tag: String, message: String) {
        val stackTrace = Throwable().stackTrace
        val relevant = stackTrace.filterNot { it.className in ignoredClassNames }
        val trimmed = if (relevant.isEmpty()) {
            relevant
        } else {
            val lastIndex = relevant.indexOfLast { callsignRegex.containsMatchIn(it.className) }
            // When no frame matches, the result is an empty list, so the full trace is used below.
            if (lastIndex == -1) emptyList() else relevant.take(lastIndex + 1)
        }
        val logTrace = if (trimmed.isEmpty()) Throwable().stackTrace else trimmed

        // The collected trace is rendered but not emitted anywhere.
        logTrace.toString()
    }

    companion object {
        private val dollarPattern = Pattern.compile("(\\$\\d+)+$")
        private val callsignRegex = Regex("com.lannono.*")
        private val ignoredClassNames = listOf(
            CallerLogger::class.java.name,
            DialogController::class.java.name
        )

        fun callerName(): String {
            val threadLocal = ThreadLocal<String>()
            val tlObject = threadLocal.get()
            if (tlObject != null) {
                threadLocal.remove()
            }
            return tlObject ?: Throwable().stackTrace.first { it.className !in ignoredClassNames }.run {
                var className = className.substringAfterLast('.')
                // Strips trailing numbered suffixes, so com.lannono.sdk.internal.Foo$1$2 becomes
                // Foo$1$2 after the dot split and then Foo.
                val m = dollarPattern.matcher(className)
                if (m.find()) {
                    className = m.replaceAll("")
                }
                className
            }
        }
    }
}
