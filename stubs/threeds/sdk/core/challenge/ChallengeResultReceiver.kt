// Stand-in for the 3-D Secure vendor SDK's challenge-screen result receiver (outside code that
// can't be had): the screen's result reaches the app's callback on the main thread; a screen that
// ends without a result is a cancelled authentication.
package threeds.sdk.core.challenge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import com.garvatro.threeds.domain.model.AuthenticationResult
import threeds.sdk.core.auth.AuthRepository

@SuppressLint("ParcelCreator")
class ChallengeResultReceiver(val context: Context, private val authRepository: AuthRepository) :
    ResultReceiver(Handler(Looper.getMainLooper())) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        val result = resultData?.keySet()?.firstNotNullOfOrNull { resultData.getSerializable(it) as? AuthenticationResult }
        authRepository.deliverResult(result ?: AuthenticationError(AuthenticationErrorType.UserCancelled, "challenge_cancelled"))
    }
}
