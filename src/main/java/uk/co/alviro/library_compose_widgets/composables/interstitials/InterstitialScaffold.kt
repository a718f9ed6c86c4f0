package uk.co.alviro.library_compose_widgets.composables.interstitials

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * A fullscreen interstitial container.
 *
 * Renders a [Scaffold] with an optional toolbar at the top and a primary CTA button
 * in the bottom bar, with an optional secondary dismiss hyperlink button below it.
 *
 * Usage:
 * ```
 * InterstitialScaffold(
 *     ctaText = "Continue",
 *     onCtaClick = { viewModel.submit() },
 *     ctaEnabled = isFormValid,
 * ) { padding ->
 *     Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
 *         // body content here
 *     }
 * }
 * ```
 *
 * @param modifier Modifier for the root Scaffold container
 * @param ctaText Text for the primary CTA button
 * @param onCtaClick Callback when the primary CTA button is clicked
 * @param ctaEnabled Whether the primary CTA button is enabled; defaults to true.
 * @param toolbarTitle Optional title for the toolbar
 * @param onBackClick Optional callback; when set, a toolbar is shown at the top of the interstitial
 * @param dismissText Optional text for a secondary hyperlink dismiss action below the CTA
 * @param onDismissClick Optional callback for the dismiss action
 * @param content Body content lambda; receives a [PaddingValues] from the Scaffold containing
 *   both the top bar height and the reserved space for the CTA area — the lambda should apply
 *   [PaddingValues] to its outer container to avoid content rendering behind the bottom bar
 */
@Composable
fun InterstitialScaffold(
    modifier: Modifier = Modifier,
    ctaText: String,
    onCtaClick: () -> Unit,
    ctaEnabled: Boolean = true,
    toolbarTitle: String? = null,
    onBackClick: (() -> Unit)? = null,
    dismissText: String? = null,
    onDismissClick: (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The toolbar is keyed on onBackClick alone: a toolbarTitle without onBackClick shows no
    // toolbar, and a null title with onBackClick gives a toolbar with an empty title.
    Scaffold(
        modifier = modifier,
        topBar = {
            onBackClick?.let { handleBackClick ->
                Toolbar(
                    title = toolbarTitle ?: "",
                    action = handleBackClick,
                )
            }
        },
        bottomBar = {
            InterstitialBottomBar(
                ctaText = ctaText,
                onCtaClick = onCtaClick,
                ctaEnabled = ctaEnabled,
                dismissText = dismissText,
                onDismissClick = onDismissClick,
            )
        },
        content = { innerPadding ->
            content(innerPadding)
        },
    )
}

/**
 * Bottom bar with the primary CTA button and, when both [dismissText] and [onDismissClick]
 * are set, a dismiss hyperlink button below it.
 */
@Composable
fun InterstitialBottomBar(
    modifier: Modifier = Modifier,
    ctaText: String,
    onCtaClick: () -> Unit,
    ctaEnabled: Boolean = true,
    dismissText: String? = null,
    onDismissClick: (() -> Unit)? = null,
) {
    // The bar is only as tall as its children, so the bottom inset the Scaffold passes to content
    // grows by the link's height plus its padding when the link is shown.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding comes after fillMaxWidth, so the button spans the full width less 16dp on each
        // side.
        PrimaryButton(
            text = ctaText,
            onClickAction = onCtaClick,
            enabled = ctaEnabled,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        // The link appears only when both dismissText and onDismissClick are non-null; passing
        // just one silently drops it. The 24dp bottom padding rides on the link, so a CTA-only bar
        // has no space below the button.
        if (dismissText != null && onDismissClick != null) {
            // The link keeps its own width and is centred by the column; only the 16dp side and
            // 24dp bottom padding are added.
            HyperlinkButton(
                text = dismissText,
                onLinkClick = onDismissClick,
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun InterstitialScaffoldCtaOnlyPreview() {
    ComposableTheme(themeFor()) {
        InterstitialScaffold(
            ctaText = "Continue",
            onCtaClick = {},
        ) {}
    }
}

@Preview(showBackground = true)
@Composable
fun InterstitialScaffoldWithDismissPreview() {
    ComposableTheme(themeFor()) {
        InterstitialScaffold(
            ctaText = "Activate",
            onCtaClick = {},
            dismissText = "Skip for now",
            onDismissClick = {},
        ) {}
    }
}

@Preview(showBackground = true)
@Composable
fun InterstitialScaffoldWithToolbarPreview() {
    ComposableTheme(themeFor()) {
        // Covers the toolbar path together with a disabled CTA.
        InterstitialScaffold(
            ctaText = "Confirm",
            onCtaClick = {},
            onBackClick = {},
            toolbarTitle = "Confirm Payment",
            ctaEnabled = false,
        ) {}
    }
}
