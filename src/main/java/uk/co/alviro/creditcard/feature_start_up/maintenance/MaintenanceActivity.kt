/*
 * Shows a full-screen maintenance notice and logs one analytics screen view per activity creation.
 * onCreate colours the status bar, sets the Compose content inside the injected theme, then asks
 * the view model to log the view; the preview draws the same screen with a fixed theme.
 */
package uk.co.alviro.creditcard.feature_start_up.maintenance

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.viewmodel.ColorIds
import model.InfoItem
import model.annotatedString
import javax.inject.Inject
import resources.DrawableResources
import resources.StringResources
import uk.co.alviro.library_compose_widgets.composables.startup.InfoScreenComponent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider
import uk.co.alviro.library_compose_widgets.theme.themeFor

class MaintenanceActivity : MaintenanceActivityBase() {

    /**
     * Built lazily by viewModels() on first access, here the trackInterstitialView call, and kept
     * across configuration changes.
     */
    private val viewModel: MaintenanceViewModel by viewModels()

    /**
     * Read inside setContent, so it must be set before that block runs; reading an unset lateinit
     * var throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var theme: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // statusBarColor only takes effect while the window draws system bar backgrounds, so
            // this flag is added first.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = getColor(ColorIds.BLUE_PRIMARY)
        }

        setContent {
            ComposableTheme(theme) {
                InfoScreenComponent(
                    logo = InfoItem(
                        DrawableResources.ERROR_CIRCLE,
                        stringResource(id = StringResources.ERROR_ANIMATION_DESCRIPTION_KEY),
                    ),
                    mainIcon = InfoItem(
                        DrawableResources.ERROR_CIRCLE_HEIGHT_SPEC,
                        stringResource(id = StringResources.ERROR_ANIMATION_HEIGHT_SPEC_KEY),
                    ),
                    title = stringResource(id = StringResources.MAINTENANCE_TITLE_KEY),
                    subtitle = stringResource(id = StringResources.MAINTENANCE_MESSAGE_KEY)
                        .annotatedString(),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        // Runs on every onCreate, so a recreated activity, such as after rotation, logs another
        // view.
        viewModel.trackInterstitialView()
    }
}

@Preview
@Composable
fun Preview() {
    // No injection runs in a preview, so themeFor(false) supplies the theme; the logo uses a
    // preview description key and no fillMaxSize modifier is passed.
    ComposableTheme(theme = themeFor(false)) {
        InfoScreenComponent(
            logo = InfoItem(
                DrawableResources.ERROR_CIRCLE,
                stringResource(id = StringResources.PREVIEW_ANIMATION_DESCRIPTION_KEY),
            ),
            mainIcon = InfoItem(
                DrawableResources.ERROR_CIRCLE_HEIGHT_SPEC,
                stringResource(id = StringResources.ERROR_ANIMATION_HEIGHT_SPEC_KEY),
            ),
            title = stringResource(id = StringResources.MAINTENANCE_TITLE_KEY),
            subtitle = stringResource(id = StringResources.MAINTENANCE_MESSAGE_KEY).annotatedString(),
        )
    }
}
