package inbox

import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.feature_inbox.model.ScreenState

/**
 * The inbox screens' state: [providerHealthy] is false when the messages call failed, which
 * disables opening attachments.
 */
data class InboxState(
    val screenState: ScreenState = ScreenState.LOADING,
    val messages: List<InboxMessages> = emptyList(),
    val providerHealthy: Boolean = true,
)
