/*
 * One key–value string pair. Unlike BindDevicePair, it has no Moshi adapter annotation.
 */
package uk.co.alviro.android.dataclasses

data class DeviceInfoPair(
    val key: String,
    val value: String
)
