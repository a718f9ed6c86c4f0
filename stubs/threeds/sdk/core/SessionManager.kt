// Stand-in for the 3-D Secure vendor SDK's session bookkeeping (outside code that can't be had):
// one authentication at a time.
package threeds.sdk.core

import com.garvatro.threeds.domain.model.AuthenticationErrorType
import sdk.threeds.core.SdkHolder
import threeds.sdk.core.data.exception.SdkException

object SessionManager {
    var activeSessionId: String? = null
        private set

    @Synchronized
    fun startSession(config: SdkConfig, sessionId: String) {
        config.checkInitialized()
        if (activeSessionId != null && activeSessionId != sessionId) {
            throw SdkException("session_in_progress", "Another authentication is in progress", AuthenticationErrorType.AuthenticationProcessError)
        }
        activeSessionId = sessionId
        SdkHolder.config = config
    }

    @Synchronized
    fun endSession(sessionId: String) {
        if (activeSessionId == sessionId) activeSessionId = null
    }
}
