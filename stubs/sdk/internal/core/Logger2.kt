// Stand-in for the 3-D Secure vendor SDK's internal logger (outside code that can't be had): logcat only.
package sdk.internal.core

import android.util.Log
import sdk.internal.core.data.model.ChallengeData
import sdk.internal.core.logging.event.LogCategory

object Logger2 {
    private const val TAG = "ThreeDS"

    fun debug(message: String) = Log.d(TAG, message)
    fun error(message: String, error: Throwable) = Log.e(TAG, message, error)
    fun logChallenge(data: ChallengeData, index: Int, category: LogCategory) = Log.d(TAG, "$category step $index: ${data.fields.keys}")
}
