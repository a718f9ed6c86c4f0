/*
 * Turns a policy decision into an outcome. Only a non-null result whose decision is ALLOW
 * completes the subject successfully; a null result or any other decision fails it with
 * REQUEST_NOT_ALLOWED. Either way, a matching event is posted to the shared event bus.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.data.network.model.DecisionType
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.common.domain.bus.RequestCompletedEvent

internal class RequestDecisionHandler(private val requestId: String?) : BoundAuthenticators() {
  private val eventBus: EventBus = ServiceLocator.getInstance().eventBus()

  override fun getId(result: TransactionResult?) {
    if (result != null && DecisionType.ALLOW == result.decision) {
      subject.onSuccess(result)
      eventBus.post(RequestCompletedEvent(requestId))
    } else {
      val e = CallsignError.REQUEST_NOT_ALLOWED
      subject.onError(SdkException.Builder(e).apply {
        message = "Request ($requestId) was not allowed by the Policy Engine"
      }.build())
      eventBus.post(ErrorEvent.create(e))
    }
  }
}
