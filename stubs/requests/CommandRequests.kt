// Stand-ins for the chat vendor SDK's command requests (outside code that can't be had): a form submission, a queue
// details query and a conversation's resolution.
package requests

import com.evdedex.messaging.model.Form

class FormSubmission(val form: Form, val eventId: String?) : SocketRequest("ms.SubmitForm", form.brandId)

class QueueTaskRequest(brandId: String?, val sessionId: String?, val offset: Int, val limit: Int) : SocketRequest("cqm.GetQueueDetails", brandId)

class ResolveConversationRequest(brandId: String?, val conversationId: String?) : SocketRequest("cm.UpdateConversationField", brandId)
