/*
 * Records one log entry: a numeric code, an optional message and a timestamp fixed when the object
 * is created. toString turns the entry into JSON with Gson by way of a LogEventPayload.
 * fromSettings builds the code-1000 entry that describes SDK settings with the key hidden.
 */
package com.lannono.sdk.internal

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * If Gson serializes this class directly, its fields use the short keys c, i and t.
 */
internal class LogEvent @JvmOverloads constructor(

    @field:SerializedName("c") @JvmField var code: Int,

    @field:SerializedName("i") @JvmField var message: String? = null,
) {
    /**
     * Formatted with an English locale in the default time zone, down to milliseconds. toString
     * reuses this value, so repeated calls report the same time.
     */
    @field:SerializedName("t")
    private var timestamp: String = SimpleDateFormat(TIMESTAMP_FORMAT, Locale.ENGLISH).format(Calendar.getInstance().time)

    /**
     * A null message is sent as an empty string, and a new Gson instance is created on each call.
     */
    override fun toString(): String {
        val message = this.message ?: ""
        val payload = LogEventPayload(timestamp, code, message)
        return Gson().toJson(payload)
    }

    internal companion object {

        private const val TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

        // Numeric event codes
        private var code1022 = 1022
        private var code1050 = 1050
        private var code6020 = 6020
        private var code7004 = 7004
        private var code7003 = 7003
        private var code7002 = 7002
        private var code1061 = 1061
        private var code7006 = 7006
        private var code8011 = 8011
        private var code1011 = 1011
        private var code1030 = 1030
        private var code1051 = 1051
        private var code1020 = 1020
        private var code1035 = 1035
        private var code2004 = 2004
        private var code1062 = 1062
        private var code2003 = 2003
        private var code1010 = 1010
        private var code1000 = 1000
        private var code7012 = 7012
        private var code4004 = 4004
        private var code4003 = 4003
        private var code6010 = 6010
        private var code7014 = 7014
        private var code8007 = 8007
        private var code8006 = 8006
        private var code7005 = 7005
        private var code8004 = 8004
        private var code8008 = 8008
        private var code8005 = 8005
        private var code8002 = 8002
        private var code7011 = 7011
        private var code4001 = 4001
        private var code7001 = 7001
        private var code8001 = 8001
        private var code8010 = 8010
        private var code7007 = 7007
        private var code7000 = 7000
        private var code7009 = 7009
        private var code7008 = 7008
        private var code1064 = 1064
        private var code4002 = 4002
        private var code1070 = 1070
        private var code5000 = 5000
        private var code1063 = 1063
        private var code8003 = 8003
        private var code1002 = 1002
        private var code7010 = 7010
        private var code6001 = 6001
        private var code5001 = 5001
        private var code7013 = 7013
        private var code3000 = 3000
        private var code6000 = 6000
        private var code6021 = 6021
        private var code4000 = 4000
        private var code1021 = 1021
        private var code1012 = 1012
        private var code8016 = 8016
        private var code8017 = 8017
        private var code8015 = 8015
        private var code8009 = 8009
        private var code8013 = 8013
        private var code8012 = 8012
        private var code8014 = 8014
        private var code1001 = 1001

        /**
         * run only supplies settings as the receiver. The event itself is built in isSdkKeyMasked.
         */
        fun fromSettings(settings: SdkSettings) = settings.run {
            isSdkKeyMasked(this)
        }

        // The SDK key is masked so that it does not end up in the log
        private fun isSdkKeyMasked(settings: SdkSettings): LogEvent {
            // The let yields "****" for any non-null key, so the text never contains the key
            // itself, while a null key prints as "null". For example, organizationId ORG, a set
            // key and gateway G give "Org ID: ORG, SDK key: ****, Gateway URL: G".
            return LogEvent(
                1000,
                "Org ID: ${settings.organizationId}, " +
                    "SDK key: ${settings.sdkKey?.let { "****" }}, " +
                    "Gateway URL: ${settings.gatewayUrl}",
            )
        }
    }

}
