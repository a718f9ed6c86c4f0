package uk.co.alviro.creditcard.feature_authentication_compose.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.f
import androidx.compose.ui.Modifier
import components.InfoItem
import components.styled
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import permission.RemoteConfig
import strings.StringResources
import uk.co.alviro.library_compose_widgets.composables.startup.infoScreenComponent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

@AndroidEntryPoint
class LogoutActivity : HiltLogoutActivity() {

    override fun shouldInjectDagger(): Boolean = false

    @Inject
    lateinit var viewModelFactory: RemoteConfig
    /**
     * Resolved through Hilt and kept across configuration changes, so the view model's init
     * tracking does not repeat on rotation.
     */
    private val viewModel by viewModels<LogoutViewModel>()

    @Inject
    lateinit var theme: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ComposableTheme(theme) {
                // Arguments are positional and must follow the parameter order of
                // infoScreenComponent. The nulls fill unused slots. The title is the main-title
                // format with the subtext string inserted.
                infoScreenComponent(
                    Modifier.f(),
                    InfoItem(
                        res.ResourceIds.generic_icon_successful_logout_96,
                        StringResources.format(
                            res.StringResource.successful_logout_main_title,
                            StringResources.get(res.StringResource.successful_logout_subtext_title)
                        )
                    ),
                    InfoItem(drawableRes = res.ResourceIds.x_keyfacts_alignbottom, text = ""),
                    StringResources.get(res.StringResource.successful_logout_ctatext),
                    StringResources.get(res.StringResource.successful_logout_description).styled(),
                    null, null,
                    StringResources.get(res.StringResource.successful_logout_help_link),
                    null, null, null,
                    {
                        // Tapping the call-to-action logs out through the view model, which also
                        // records the tap.
                        viewModel.logout()
                    }
                )
            }
        }
    }
}
