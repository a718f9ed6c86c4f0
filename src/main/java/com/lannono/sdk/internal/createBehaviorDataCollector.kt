/*
 * Holds SDK diagnostic values and formats them in toString as a labelled, multi-line report, in
 * which null ids or logs print as "null".
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignSdkState

class createBehaviorDataCollector(
    private val sdkState: CallsignSdkState,
    private val sdkVersion: String,
    private val currentInstanceId: String?,
    private val historicalInstanceId: String?,
    private val internalLogs: String?
) {

    override fun toString(): String {
        // Each label after the first begins with a space and a newline, and the logs start on
        // their own line after their label.
        return "SDK version: $sdkVersion" +
                " \nCurrent SDK state: $sdkState" +
                " \nCurrent Instance ID: $currentInstanceId" +
                " \nHistorical Instance ID: $historicalInstanceId" +
                " \nInternal logs:\n$internalLogs"
    }

    companion object

}
