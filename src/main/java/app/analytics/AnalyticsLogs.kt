/*
 * Sends a log level and message to the shared AppLogger writer, applying the tag to the writer
 * first when one is given. FirebaseAnalyticsTracker reaches the logger through these top-level
 * functions.
 */
@file:JvmName("AnalyticsLogs")

package app.analytics

import logging.AppLogger
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

/**
 * Any LogType not matched by the branches below reaches the else branch, and nothing is written.
 */
fun logMessage(logType: LogType, message: String?, tag: String?) =
    when (logType) {
        LogType.DEBUG -> tag?.let { AppLogger.logWriter.tag(it).debug(message) } ?: AppLogger.logWriter.debug(message)
        LogType.ERROR -> tag?.let { AppLogger.logWriter.tag(it).error(message) } ?: AppLogger.logWriter.error(message)
        LogType.INFO -> tag?.let { AppLogger.logWriter.tag(it).info(message) } ?: AppLogger.logWriter.info(message)
        LogType.VERBOSE -> tag?.let { AppLogger.logWriter.tag(it).verbose(message) } ?: AppLogger.logWriter.verbose(message)
        LogType.WARN -> tag?.let { AppLogger.logWriter.tag(it).warn(message) } ?: AppLogger.logWriter.warn(message)
        else -> {
            // NoOp
        }
    }

fun logException(e: Exception, tag: String?) {
    AppLogger.logWriter.exception(e, tag)
}
