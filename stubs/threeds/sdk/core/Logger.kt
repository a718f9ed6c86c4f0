// Stand-in for the 3-D Secure vendor SDK's logger (outside code that can't be had): logcat only.
package threeds.sdk.core

import android.content.Context
import android.util.Log
import com.garvatro.threeds.Environment
import threeds.sdk.core.challenge.model.ChallengeParameters
import threeds.sdk.core.logging.tags.LogTag

object Logger {
    private const val TAG = "ThreeDS"

    fun initialize(context: Context, environment: Environment) = Log.i(TAG, "environment $environment")
    fun storeConfig(config: SdkConfig) = Log.d(TAG, "locale ${config.locale}")
    fun storeChallengeParameters(parameters: ChallengeParameters) = Log.d(TAG, "session ${parameters.sessionId}")
    fun logError(message: String, t: Throwable) = Log.e(TAG, message, t)
    fun log(tag: LogTag, value: Any?) = Log.d(TAG, "$tag $value")
    fun log(message: String) = Log.d(TAG, message)
}
