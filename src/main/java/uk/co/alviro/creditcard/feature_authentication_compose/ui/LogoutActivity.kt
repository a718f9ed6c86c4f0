/*
 * Shows a full-screen logout confirmation in Compose and, on the primary button, asks
 * LogoutViewModel to lock the session behind the passcode and log the tap. Texts and icons are
 * resolved from resources inside the composition, so they follow the current configuration.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.InfoItem
import model.annotatedString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import permission.RemoteConfig
import uk.co.alviro.library_compose_widgets.composables.startup.InfoScreenComponent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

@AndroidEntryPoint
class LogoutActivity : HiltLogoutActivity() {

    override fun shouldInjectDagger(): Boolean = false

    @Inject
    lateinit var viewModelFactory: RemoteConfig
    /**
     * Created lazily through the Hilt view-model factory on first access, which in this screen is
     * the primary-button callback, and kept across configuration changes.
     */
    private val viewModel by viewModels<LogoutViewModel>()

    @Inject
    lateinit var theme: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ComposableTheme(theme) {
                // The title is the main-title format with the subtext string inserted.
                val title = stringResource(
                    res.StringResource.successful_logout_main_title,
                    stringResource(res.StringResource.successful_logout_subtext_title)
                )
                InfoScreenComponent(
                    modifier = Modifier.fillMaxSize(),
                    logo = InfoItem(res.ResourceIds.x_keyfacts_alignbottom, ""),
                    mainIcon = InfoItem(res.ResourceIds.generic_icon_successful_logout_96, title),
                    title = title,
                    subtitle = stringResource(res.StringResource.successful_logout_description).annotatedString(),
                    footer = stringResource(res.StringResource.successful_logout_help_link),
                    primaryCtaText = stringResource(res.StringResource.successful_logout_ctatext),
                    onPrimaryClicked = {
                        viewModel.logout()
                    }
                )
            }
        }
    }
}
