// Stand-ins for the chat vendor SDK's callback interfaces (outside code that can't be had): only the members this app calls.
package callbacks

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import responses.SdeResponse

interface InitCallback {
    fun onSuccess()
    fun onFailure(exception: Exception)
}

interface MonitoringCallback {
    fun onError(errorType: MonitoringErrorType, lpSdeThrowable: Exception?)
    fun onSuccess(lpSdeResponse: SdeResponse)
}
