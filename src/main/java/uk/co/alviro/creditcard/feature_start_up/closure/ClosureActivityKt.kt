package uk.co.alviro.creditcard.feature_start_up.closure

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import components.InfoItem
import components.fromString
import resources.DrawableResources
import resources.StringResources
import uk.co.alviro.library_compose_widgets.composables.startup.infoScreenComponent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun BrandClosedScreen(viewModel: ClosureViewModel = viewModel()) {
    // observeAsState() starts from the LiveData's current value, which the ViewModel sets in init,
    // so the first frame normally has state.
    val uiState by viewModel.uiState.observeAsState()
    // Nothing is drawn while the state is null.
    uiState?.let {
        // The two subtitles share one content block, separated by a blank line.
        infoScreenComponent(
            modifier = Modifier.fillMaxWidth(),
            logoItem = InfoItem(it.logo, stringResource(StringResources.LOGO_DESCRIPTION)),
            arrowItem = InfoItem(DrawableResources.ARROW, stringResource(StringResources.ARROW_DESCRIPTION)),
            title = it.title,
            content = fromString("${it.subTitle1}\n\n${it.subTitle2}"),
            footer = it.footer,
            primaryCTAText = it.primaryCTAText,
            secondaryCTAText = it.secondaryCTAText,
            onPrimaryCTAClick = { viewModel.openStore() },
            onSecondaryCTAClick = { viewModel.openHelp() }
        )
    }
}

@Preview
@Composable
fun BrandClosedPreview() {
    // Built from raw string resources with no ViewModel, so the title is not formatted with the
    // brand name, the secondary button text is not uppercased and the buttons do nothing.
    ComposableTheme(theme = themeFor(false)) {
        infoScreenComponent(
            modifier = Modifier.fillMaxWidth(),
            logoItem = InfoItem(DrawableResources.BRAND_LOGO, stringResource(StringResources.LOGO_DESCRIPTION)),
            arrowItem = InfoItem(DrawableResources.ARROW, stringResource(StringResources.ARROW_DESCRIPTION)),
            title = stringResource(StringResources.CLOSURE_TITLE),
            content = fromString("${stringResource(StringResources.CLOSURE_SUBTITLE_1)}\n\n${stringResource(StringResources.CLOSURE_SUBTITLE_2)}"),
            primaryCTAText = stringResource(StringResources.CLOSURE_PRIMARY_CTA),
            secondaryCTAText = stringResource(StringResources.CLOSURE_SECONDARY_CTA),
            footer = stringResource(StringResources.CLOSURE_FOOTER)
        )
    }
}
