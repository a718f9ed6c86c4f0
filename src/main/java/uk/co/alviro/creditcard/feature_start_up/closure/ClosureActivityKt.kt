/*
 * Renders the closure screen with the shared info-screen component. BrandClosedScreen reads its
 * state from ClosureViewModel and sends both button clicks back to it. The preview builds the same
 * layout straight from string resources, so it renders without a view model.
 */
package uk.co.alviro.creditcard.feature_start_up.closure

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import model.InfoItem
import model.annotatedString
import resources.DrawableResources
import resources.StringResources
import uk.co.alviro.library_compose_widgets.composables.startup.InfoScreenComponent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun BrandClosedScreen(viewModel: ClosureViewModel = viewModel()) {
    // observeAsState starts from the LiveData's current value, which the view model sets in its
    // init, and each later value recomposes the screen; if there is no value yet, nothing is
    // drawn.
    val uiState by viewModel.uiState.observeAsState()
    uiState?.let {
        InfoScreenComponent(
            modifier = Modifier.fillMaxWidth(),
            logo = InfoItem(it.logo, stringResource(StringResources.LOGO_DESCRIPTION)),
            mainIcon = InfoItem(DrawableResources.ARROW, stringResource(StringResources.ARROW_DESCRIPTION)),
            title = it.title,
            subtitle = "${it.subTitle1}\n\n${it.subTitle2}".annotatedString(),
            footer = it.footer,
            primaryCtaText = it.primaryCTAText,
            secondaryCtaText = it.secondaryCTAText,
            onPrimaryClicked = { viewModel.openStore() },
            onSecondaryClicked = { viewModel.openHelp() }
        )
    }
}

@Preview
@Composable
fun BrandClosedPreview() {
    // themeFor stands in for the injected ThemeProvider. The title here is the raw resource
    // without the brand name the view model formats in, and no click handlers are passed.
    ComposableTheme(theme = themeFor(false)) {
        InfoScreenComponent(
            modifier = Modifier.fillMaxWidth(),
            logo = InfoItem(DrawableResources.BRAND_LOGO, stringResource(StringResources.LOGO_DESCRIPTION)),
            mainIcon = InfoItem(DrawableResources.ARROW, stringResource(StringResources.ARROW_DESCRIPTION)),
            title = stringResource(StringResources.CLOSURE_TITLE),
            subtitle = "${stringResource(StringResources.CLOSURE_SUBTITLE_1)}\n\n${stringResource(StringResources.CLOSURE_SUBTITLE_2)}".annotatedString(),
            primaryCtaText = stringResource(StringResources.CLOSURE_PRIMARY_CTA),
            secondaryCtaText = stringResource(StringResources.CLOSURE_SECONDARY_CTA),
            footer = stringResource(StringResources.CLOSURE_FOOTER)
        )
    }
}
