/*
 * Bundles the Android application context with the two string ids used to set up monitoring.
 */
package app.auth.model

import android.content.Context

data class MonitoringInternalInitParams(
    val applicationContext: Context,
    val accountId: String,
    val appInstallId: String
)
