/*
 * Holds the inbox state as LiveData and fills it from the use cases. loadMessages fetches the
 * messages, logs analytics and replaces the whole state with a loaded, empty or error state.
 * findMessage, markUnreadMessageAsRead and openAttachment all search the most recently published
 * messages, so they find nothing until a load has succeeded. onMessageClosed runs the load again,
 * which picks up read status from the server. openAttachment converts the message date and passes
 * a bundle to the navigator.
 */
package uk.co.alviro.creditcard.feature_inbox.ui

import analytics.Analytics
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import inbox.InboxState
import kotlinx.coroutines.launch
import logging.Logger2
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.feature_inbox.model.ScreenState
import uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase
import uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class InboxViewModel(
    private val getInboxMessagesUseCase: GetInboxMessagesUseCase,
    private var markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val logger: Logger2,
    private val analytics: Analytics,
    private val navigator: AppNavigator
) : ViewModel() {

    /**
     * Holds a default InboxState until the first load finishes; each load swaps in a new state
     * object instead of editing this one.
     */
    private val mutableState = MutableLiveData(InboxState())

    val state: LiveData<InboxState> = mutableState

    /**
     * Parses each date as "dd/MM/yy" and leaves the output format to DateFormatter. copy keeps
     * every other field. openAttachment later reads these stored dates as "dd MMM yyyy".
     */
    fun List<InboxMessages>.formatMessageDates(): List<InboxMessages> {
        return map {
            it.copy(
                date = DateFormatter.format(it.date, inputDateFmt = "dd/MM/yy")
            )
        }
    }

    fun loadMessages() {
        viewModelScope.launch {
            // A failed response with messages still shows them, with providerHealthy false. A
            // failed response with no messages shows NO_MESSAGES, not the error screen. Only a
            // thrown exception reaches ERROR_SCREEN.
            mutableState.value = try {
                val inboxResponse = getInboxMessagesUseCase(Unit)
                if (!inboxResponse.isSuccess) {
                    analytics.logNamedEvent(EVENT_INBOX_FAILURE)
                }
                if (inboxResponse.messages.isEmpty()) {
                    analytics.logScreenViewForScreen(ScreenNames.INBOX_EMPTY)
                    InboxState(screenState = ScreenState.NO_MESSAGES)
                } else {
                    analytics.logScreenViewForScreen(ScreenNames.INBOX_OPEN)

                    InboxState(
                        screenState = ScreenState.MESSAGES_LOADED,
                        messages = inboxResponse.messages.formatMessageDates(),
                        providerHealthy = inboxResponse.isSuccess
                    )
                }
            } catch (ex: Exception) {
                logger.logException(ex)
                InboxState(screenState = ScreenState.ERROR_SCREEN)
            }
        }
    }

    fun findMessage(messageToOpen: String): InboxMessages? {
        // Returns null when there is no state, no messages or no matching id; with duplicate ids
        // the first match wins.
        return state.value?.messages?.firstOrNull { it.id == messageToOpen }
    }

    /**
     * Loads the messages again, so the list shows the message just read as read.
     */
    fun onMessageClosed() = loadMessages()

    fun trackOverviewViewed() {
        analytics.logScreenViewForScreen(ScreenNames.INBOX_VIEW_OVERVIEW)
    }

    /**
     * Errors are logged and swallowed, so callers never see a failure. The local state is not
     * changed here.
     */
    suspend fun markMessageAsRead(messageId: String) {
        try {
            markMessageAsReadUseCase(messageId)
        } catch (ex: Exception) {
            logger.logException(ex)
        }
    }

    /**
     * Calls the use case only for a message in the current state that is unread; unknown ids and
     * already read messages are skipped.
     */
    fun markUnreadMessageAsRead(messageId: String) {
        viewModelScope.launch {
            findMessage(messageId)?.let {
                if (!it.read) {
                    markMessageAsRead(it.id)
                }
            }
        }
    }

    companion object {
        private const val EVENT_INBOX_FAILURE = "inbox_failure_message"
    }

    fun openAttachment(messageId: String, context: Context) {
        // Does nothing when the message is missing or has no attachment. Inside run, id refers to
        // the attachment, while type and date come from the message.
        findMessage(messageId)?.let { message ->
            message.attachment?.run {
                // Turns the stored "dd MMM yyyy" date into "yyyy-MM-dd" for the bundle.
                val date = DateFormatter.convert(message.date, "dd MMM yyyy", "yyyy-MM-dd")

                val bundle = bundleOf(
                    "EXTRA_DOCUMENT_ID" to this.id,
                    "EXTRA_DOCUMENT_TYPE" to message.type,
                    "EXTRA_ATTACHMENT_DATE" to date,
                    "EXTRA_IS_TRANSACTION_STATEMENT" to false,
                    "origin" to "OpenInboxPDF"
                )
                // The screen view is logged before navigating, for every opened attachment.
                analytics.logScreenViewForScreen(ScreenNames.INBOX_VIEW_PDF)

                navigator.navigateTo(
                    context = context,
                    destination = AppNavigator.Destination.PDF_ACTIVITY,
                    bundle = bundle
                )
            }
        }

    }

}
