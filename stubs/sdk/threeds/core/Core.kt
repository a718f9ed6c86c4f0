// Stand-ins for the 3-D Secure vendor SDK's challenge set-up (outside code that can't be had): only
// the members this app calls.
package sdk.threeds.core

import android.net.Uri
import android.util.Log
import threeds.sdk.core.SdkConfig

/** The configuration of the session in progress. */
object SdkHolder {
    @Volatile
    var config: SdkConfig? = null
}

class TransactionIds(val sdkTransactionId: String, val sdkReferenceNumber: String, val threeDsServerTransactionId: String)

class AppUrlProvider(private val appUrl: Uri?) {
    fun buildThreeDSAppUrl(sdkTransactionId: String): String? =
        appUrl?.buildUpon()?.appendQueryParameter("transID", sdkTransactionId)?.build()?.toString()
}

class ConfigInitializer(private val sdkTransactionId: String) {
    operator fun invoke(config: SdkConfig) {
        Logger2.logger.log("challenge $sdkTransactionId for ${config.context.packageName}")
    }
}

object SdkDefaults {
    val messageExtensions: List<String> = emptyList()
}

class Logger2 private constructor() {
    fun log(message: String) = Log.d("ThreeDS", message)

    companion object {
        val logger = Logger2()

        fun log(message: String, tag: String) = Log.d(tag.ifEmpty { "ThreeDS" }, message)
    }
}
