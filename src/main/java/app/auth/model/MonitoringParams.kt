/*
 * Optional monitoring inputs; every field defaults to null, so callers may pass any subset.
 */
package app.auth.model

import org.json.JSONArray

data class MonitoringParams(
    val pageId: String? = null,
    val entryPoints: JSONArray? = null,
    val engagementAttributes: JSONArray? = null,
)
