package uk.co.alviro.creditcard.chat

import accounts.model.AccountSummary
import android.app.Activity
import androidx.lifecycle.LiveData
import provider.ChatProvider.ChatState2

interface ChatEngine {
    suspend fun login(accountSummary: AccountSummary?)
    fun registerCallback(engagementId: String, uiCallback: (Any) -> Unit)
    suspend fun sendMessage(message: String)
    suspend fun disconnect()
    fun startChat(activity: Activity?, engagementId: String, accountSummary: AccountSummary?)
    fun isConnected(): Boolean
    suspend fun connect()
    fun getChatState(): LiveData<ChatState2>
    fun isInitialized(): Boolean
    suspend fun initialiseEvdeDex(onResult: suspend (Boolean) -> Unit = {})
    suspend fun clearSession()
    fun close()
}
