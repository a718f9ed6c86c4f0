/*
 * Shows a full-screen Compose info screen in an activity with a custom status bar colour, wrapped
 * in an injected theme. The screen's primary button does not act directly: it only sets a
 * remembered flag that shows a confirmation dialog. Confirming the dialog calls the view model's
 * navigateToHome and then hides the dialog, while dismissing it only hides it. A preview renders
 * the same info content with a default theme, without the dialog or a click handler.
 */
package uk.co.alviro.creditcard.feature_start_up.tombstone

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import model.InfoItem
import model.annotatedString
import uk.co.alviro.creditcard.R
import javax.inject.Inject
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.startup.InfoScreenComponent
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

class TombstoneActivity : TombstoneActivityBase() {

    /**
     * setContent in onCreate reads this field, so it must be injected before that point; an
     * uninitialised lateinit would throw there.
     */
    @Inject
    lateinit var theme: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour set on the next line takes effect only when the window draws the
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColor(R.color.tombstone_status_bar)
        setContent {
            ComposableTheme(theme) {
                TombstoneScreen()
            }
        }
    }
}

/**
 * Info screen whose button opens a confirmation dialog; confirming it asks the view model to navigate away.
 */
@Suppress("LongMethod")
@Composable
private fun TombstoneScreen(
    viewModel: TombstoneViewModel = viewModel()
) {
    // Plain remember keeps the flag across recompositions but not across activity recreation, so
    // the dialog starts hidden again after a configuration change.
    var showDialog by remember { mutableStateOf(value = false) }

    if (showDialog) {
        // On confirm, navigation is requested before the flag is cleared; both the confirm and
        // dismiss paths reset the flag, so the dialog leaves the composition either way.
        CustomDialog(
            title = stringResource(R.string.tombstone_dialog_title),
            body = stringResource(R.string.tombstone_dialog_message),
            onConfirm = {
                viewModel.navigateToHome()
                showDialog = false
            },
            onDismiss = { showDialog = false }
        )
    }

    // The info screen is always composed, and the dialog appears on top of it only while
    // showDialog is true.
    InfoScreenComponent(
        modifier = Modifier.fillMaxSize(),
        logo = InfoItem(
            icon = R.drawable.ic_wrong_purchase_red,
            contentDescription = stringResource(R.string.tombstone_first_item)
        ),
        mainIcon = InfoItem(
            icon = R.drawable.ic_visa_flag,
            contentDescription = stringResource(R.string.tombstone_second_item)
        ),
        title = stringResource(R.string.tombstone_title),
        subtitle = stringResource(R.string.tombstone_description).annotatedString(),
        primaryCtaText = stringResource(R.string.tombstone_button),
        onPrimaryClicked = { showDialog = true }
    )
}

@Composable
@Preview
private fun TombstonePreview() {
    // themeFor() is used here because a preview has no injected ThemeProvider; the preview also
    // passes no click handler, so it never shows the dialog.
    ComposableTheme(
        theme = themeFor()
    ) {
        InfoScreenComponent(
            logo = InfoItem(
                icon = R.drawable.ic_wrong_purchase_red,
                contentDescription = stringResource(R.string.tombstone_first_item)
            ),
            mainIcon = InfoItem(
                icon = R.drawable.ic_visa_flag,
                contentDescription = stringResource(R.string.tombstone_second_item)
            ),
            title = stringResource(R.string.tombstone_title),
            subtitle = stringResource(R.string.tombstone_description).annotatedString(),
            primaryCtaText = stringResource(R.string.tombstone_button)
        )
    }
}
