package runtime

import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.internal.SdkRepository
import io.reactivex.Completable

/**
 * Stand-in for the Callsign SDK's runtime context (vendor code that can't be had): the one context, holding the
 * SDK state that the diagnostics report; a request it is asked to process goes to the SDK (SdkRepository).
 */
class RuntimeContext private constructor() {
    @Volatile
    private var state: CallsignSdkState? = null

    fun getState(): CallsignSdkState? = state

    fun setState(state: CallsignSdkState?) {
        this.state = state
    }

    fun processRequest(transactionId: String): Completable = SdkRepository.getInstance().processRequest(transactionId)

    companion object {
        private val INSTANCE = RuntimeContext()

        @JvmStatic
        fun getInstance(): RuntimeContext = INSTANCE
    }
}
