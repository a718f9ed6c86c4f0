/*
 * Renders the inbox as Compose UI driven by an InboxViewModel. MainInboxScreen observes the view
 * model's state LiveData and, inside a Scaffold with a closing toolbar, picks one of four bodies
 * from the state's screenState: spinner, no-messages text, error screen or message list.
 * InboxListScreen draws one row per message. Tapping a row calls the view model to track the view
 * and mark the message read, then navigates to the overview destination. The preview functions
 * render the error, empty and list screens with sample data.
 */
package uk.co.alviro.creditcard.feature_inbox.composables

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import resources.InboxDrawables
import resources.InboxStrings
import theme.backgroundColor
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.typographyColor
import uk.co.alviro.android.dataclasses.InboxAttachment
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.feature_inbox.model.ScreenState
import uk.co.alviro.creditcard.feature_inbox.navigation.InboxDestinations
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItem
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

@Composable
fun MainInboxScreen(navController: NavController, viewModel: InboxViewModel) {
    // observeAsState recomposes this screen on each new state; the value is null until the
    // LiveData emits, and while null the Surface shows no body.
    val inboxScreenState = viewModel.state.observeAsState().value
    val context = LocalContext.current
    // The toolbar action finishes the hosting Activity, so it only works when the composition's
    // context is an Activity; otherwise activity is null and the action does nothing.
    val activity = if (context is Activity) context else null

    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(id = InboxStrings.inboxTitle),
                action = { activity?.finish() })
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier.padding(innerPadding),
                elevation = 8.dp,
            ) {
                inboxScreenState?.let {
                    // Only the four listed screenState values draw a body; any other value leaves
                    // the Surface empty.
                    when (it.screenState) {
                        ScreenState.LOADING -> FullScreenLoadingSpinner()
                        ScreenState.NO_MESSAGES -> InboxNoMessagesScreen()
                        ScreenState.ERROR_SCREEN -> InboxErrorScreen()
                        // The list screen gets the messages and the providerHealthy flag from the
                        // same state snapshot as screenState, so the list matches the state that
                        // selected it.
                        ScreenState.MESSAGES_LOADED -> InboxListScreen(
                            navController = navController,
                            listOfMessages = it.messages,
                            providerHealthy = it.providerHealthy,
                            viewModel = viewModel
                        )

                        else -> {

                        }
                    }
                }
            }
        },
    )
}

@Composable
fun InboxErrorScreen() {
    // Draws only a full-size background column; the testTag is how UI tests find this screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .testTag("InboxErrorScreen"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
    }
}

@PreviewLightDark
@Composable
fun InboxErrorScreenPreview() {
    InboxErrorScreen()
}

@Composable
fun InboxListScreen(
    navController: NavController,
    listOfMessages: List<InboxMessages>,
    providerHealthy: Boolean,
    viewModel: InboxViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by position, so each row's read styling and click target come from
            // the message at that index in the current list.
            items(listOfMessages) { message ->
                LineItem(
                    title = message.title ?: stringResource(id = InboxStrings.untitledMessage),
                    titleColor = if (message.read) secondaryTextColor else primaryTextColor,
                    onClick = {
                        viewModel.trackOverviewViewed()
                        viewModel.markUnreadMessageAsRead(message.id)
                        navController.navigate(InboxDestinations.Overview.route() + "/" + message.id + "/" + providerHealthy)
                    },
                    // unread messages are marked with an icon
                    leadingIcon = if (message.read) null else painterResource(id = InboxDrawables.unreadIndicator),
                    leadingIconColor = MaterialTheme.colors.secondary,
                    defaultTrailing = true,
                    trailingIconColor = if (message.read) secondaryTextColor else primaryTextColor,
                    valueText = message.date,
                    valueColor = secondaryTextColor
                )
                // A 1 dp divider follows every row, including the last.
                Divider(
                    modifier = Modifier.height(1.dp)
                )
            }
        }
    }
}

@Composable
fun InboxNoMessagesScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets the Text fill the column's remaining height. wrapContentSize then
        // shrinks it to its text and centres it in that space, so the message sits in the middle
        // of the screen.
        Text(
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(),
            text = stringResource(id = InboxStrings.noMessagesText),
            style = TextStyle(
                color = typographyColor,
                fontSize = 24.sp
            )
        )
    }
}

@PreviewLightDark
@Composable
fun InboxNoMessagesScreenPreview() {
    InboxNoMessagesScreen()
}

@PreviewLightDark
@Composable
fun InboxScreenPreview() {
    // The sample messages vary in their boolean and nullable fields, so the preview shows both
    // read and unread row styles and a null-field case.
    val inboxMessages = listOf(
        InboxMessages(
            "1",
            "String",
            "String",
            InboxAttachment("String", 1.0, "String"),
            true,
            "Read",
            "String"
        ),
        InboxMessages(
            "2",
            "String2",
            "String2",
            InboxAttachment(
                "String2", 2.0, "String2"
            ),
            false,
            "String2",
            "String2"
        ),
        InboxMessages(
            "3",
            "String2",
            "String2",
            InboxAttachment(
                "String2", 2.0, "String2"
            ),
            true,
            null,
            "String2"
        )
    )
    // rememberNavController gives the preview a controller that is not linked to the app's
    // navigation graph, so the preview only renders rows and is not meant for following taps.
    InboxListScreen(
        navController = rememberNavController(),
        listOfMessages = inboxMessages,
        providerHealthy = true,
        viewModel = hiltViewModel()
    )
}
