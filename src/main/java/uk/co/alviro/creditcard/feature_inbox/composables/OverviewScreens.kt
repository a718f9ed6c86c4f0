/*
 * Shows the detail view of one inbox message in Compose. OverviewScreen looks the message up by id
 * through InboxViewModel and hands it to OverviewContent, or pops the back stack when the lookup
 * returns null. Both the toolbar back action and the system back call onMessageClosed first and
 * then pop the back stack. OverviewContent stacks an optional PDF-unavailable banner, a scrolling
 * title and body, and an open-PDF button shown only for messages with an attachment. The button is
 * disabled while the PDF provider is not healthy.
 */
package uk.co.alviro.creditcard.feature_inbox.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import theme.TextColour

import uk.co.alviro.android.dataclasses.InboxAttachment
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.feature_inbox.R
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Fixed sample message for the preview only. It includes an InboxAttachment, so the preview can
 * render the open-PDF button.
 */
private val previewMessage = InboxMessages(
    "1",
    "String",
    "String",
    InboxAttachment(
        "String",
        1.0,
        "String",
    ),
    true,
    "String",
    "String",
)

@Composable
@Preview
fun InboxOverViewScreenOnPreview() {
    // The preview passes isHealthy as true, so the banner is hidden.
    Scaffold(
        topBar = { Toolbar(stringResource(R.string.navigation_inbox), {}) },
    ) { OverviewContent(it, previewMessage, true, {}) }
}

@Composable
fun OverviewScreen(
    navController: NavController,
    viewModel: InboxViewModel,
    isPDFProviderHealthy: Boolean,
    messageToOpen: String,
) {

    // This runs again on every recomposition, so a message removed from the view model makes the
    // lookup return null on the next pass.
    val message = viewModel.findMessage(messageToOpen)

    Scaffold(
        topBar = {
            Toolbar(stringResource(R.string.navigation_inbox), {
                // The view model is told the message closed before navigation, in the same order
                // as the BackHandler below.
                viewModel.onMessageClosed()
                navController.popBackStack()
            })
        },
    ) { padding ->
        message?.let { inboxOverviewContent ->
            BackHandler {
                viewModel.onMessageClosed()
                navController.popBackStack()
            }

            // LocalContext must be read here in composition, because the click lambda is not
            // composable.
            val context = LocalContext.current
            OverviewContent(padding, inboxOverviewContent, isPDFProviderHealthy, {
                // This passes the id string rather than the message object.
                viewModel.openAttachment(messageToOpen, context)
            })
            // Returning here skips the popBackStack below.
            return@Scaffold
        }

        // The requested message no longer exists, so leave the screen
        navController.popBackStack()
    }
}

@Composable
fun OverviewContent(
    innerPadding: PaddingValues,
    messageToOpen: InboxMessages,
    isHealthy: Boolean,
    onOpenPDF: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding)
            .testTag("OverviewContent"),
    ) {
        // The banner sits outside the scrolling column, so it stays fixed at the top.
        if (!isHealthy) PdfUnavailableComposable()

        // weight(1f) gives this column the leftover height, which keeps the button below it at the
        // bottom while long text scrolls.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .fillMaxWidth()
                .weight(1f),
        ) {
            // A null title renders as empty text.
            Text(
                text = messageToOpen.title ?: "",
                color = TextColour,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = messageToOpen.message ?: "",
                color = TextColour,
                style = MaterialTheme.typography.body1,
                modifier = Modifier.fillMaxSize()
            )
        }
        // With no attachment there is no button. With one, isHealthy false still shows the button,
        // but disabled and alongside the banner.
        messageToOpen.attachment?.let {
            PrimaryButton(
                text = stringResource(R.string.inbox_message_open_pdf),
                onClickAction = { onOpenPDF() },
                enabled = isHealthy
            )
        }
    }
}
