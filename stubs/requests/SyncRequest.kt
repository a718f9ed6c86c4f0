// Stand-in for the chat vendor SDK's dialog sync request (outside code that can't be had): asks the connection URL
// for a dialog's events from a sequence on, and hands the answer to the callbacks it holds.
package requests

import network.AccountFullDetailsUseCase
import usecase.ResetBioStateUseCase

class SyncRequest(connectionUrl: String, val conversationId: String, val dialogId: String, val fromSequence: Int) {

    val url = "$connectionUrl/conversations/$conversationId/dialogs/$dialogId/events?from=$fromSequence"

    private val callbacks = LinkedHashSet<AccountFullDetailsUseCase<ResetBioStateUseCase.Response>>()

    @Synchronized
    fun setCallback(callback: AccountFullDetailsUseCase<ResetBioStateUseCase.Response>) { callbacks.add(callback) }

    @Synchronized
    fun removeCallback(callback: AccountFullDetailsUseCase<ResetBioStateUseCase.Response>) { callbacks.remove(callback) }

    private fun current() = synchronized(this) { callbacks.toList() }

    fun succeed(body: String) = current().forEach { it.onSuccess(ResetBioStateUseCase.Response(body)) }

    fun fail() = current().forEach { it.onFailure() }
}
