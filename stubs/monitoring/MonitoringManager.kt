// Stand-in for the chat vendor's monitoring SDK and its engagement server (outside code that can't be
// had): it answers each send with the engagements published for the entry points the request names.
// What is published is a setting: `publish` (tests, or the stand-in server's settings).
package monitoring

import android.content.Context
import app.auth.model.MonitoringInternalInitParams
import app.auth.model.MonitoringParams
import callbacks.MonitoringCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import engagement2.ConsumerDetails
import org.json.JSONArray
import org.json.JSONObject
import responses.SdeResponse
import java.util.UUID

object MonitoringManager {

    private var params: MonitoringInternalInitParams? = null
    private val published = LinkedHashMap<String, JSONObject>()
    private val visitorId = UUID.randomUUID().toString()

    fun isInitialized() = params != null

    fun initialize(params: MonitoringInternalInitParams): Boolean {
        if (params.accountId.isEmpty()) return false
        this.params = params
        return true
    }

    fun logout(): Boolean {
        params = null
        return true
    }

    /** Publishes an engagement (campaign id, engagement id, context id) for an entry point. */
    fun publish(entryPoint: String, campaignId: Long, engagementId: Long, contextId: String) {
        published[entryPoint] = JSONObject().put("campaignId", "$campaignId").put("engagementId", "$engagementId")
            .put("contextId", contextId).put("engagementRevision", "1").put("connectorId", "")
    }

    fun unpublishAll() = published.clear()

    fun send(context: Context, consumers: List<ConsumerDetails>, monitoringParams: MonitoringParams, callback: MonitoringCallback) {
        if (params == null) {
            callback.onError(MonitoringErrorType.NOT_INITIALIZED, IllegalStateException("Monitoring is not initialized"))
            return
        }
        val entryPoints = monitoringParams.entryPoints ?: JSONArray()
        val details = JSONArray()
        for (i in 0 until entryPoints.length()) {
            published[entryPoints.opt(i).toString()]?.let { details.put(it) }
        }
        val response = JSONObject()
            .put("sessionId", UUID.randomUUID().toString())
            .put("visitorId", visitorId)
            .put("pageId", monitoringParams.pageId ?: UUID.randomUUID().toString())
            .put("engagementDetails", details)
        callback.onSuccess(SdeResponse(response.toString()))
    }
}
