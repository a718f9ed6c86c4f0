package runtime

import com.lannono.sdk.CallsignSdkState

/**
 * Stand-in for the Callsign SDK's runtime context (vendor code that can't be had): the one context, holding the
 * SDK state that the diagnostics report.
 */
class RuntimeContext private constructor() {
    @Volatile
    private var state: CallsignSdkState? = null

    fun getState(): CallsignSdkState? = state

    fun setState(state: CallsignSdkState?) {
        this.state = state
    }

    companion object {
        private val INSTANCE = RuntimeContext()

        @JvmStatic
        fun getInstance(): RuntimeContext = INSTANCE
    }
}
