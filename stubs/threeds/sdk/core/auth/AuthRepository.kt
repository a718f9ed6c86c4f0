// Stand-in for the 3-D Secure vendor SDK's result hand-back (outside code that can't be had): it
// ends the session and gives the result to the app's callback, once.
package threeds.sdk.core.auth

import com.garvatro.threeds.AuthenticationCallback
import com.garvatro.threeds.domain.model.AuthenticationResult
import threeds.sdk.core.SessionManager

class AuthRepository(val sessionId: String, private val callback: AuthenticationCallback) {
    private var delivered = false

    @Synchronized
    fun deliverResult(result: AuthenticationResult) {
        if (delivered) return
        delivered = true
        SessionManager.endSession(sessionId)
        callback.onResult(result)
    }
}
