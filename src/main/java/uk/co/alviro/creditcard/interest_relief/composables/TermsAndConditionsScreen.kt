/*
 * Shows a terms screen where three separate tap-to-toggle rows must all be checked before the
 * opt-in button is enabled. Tapping the button only calls optInAction. The result comes back
 * through the supplied TorroTraScreenState, which this screen reads to show a loading spinner or
 * to call the success or failure callback. The checkbox flags live only in local remembered state.
 * The two previews render the idle and the loading state.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.obroto.TorroTraScreenState
import resources.StringIds
import uk.co.alviro.library_compose_widgets.composables.interstitials.InterstitialScaffold
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.theme.colorOne
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun TermsAndConditionsScreen(state: TorroTraScreenState, goBackAction: () -> Unit, optInAction: () -> Unit, optInSuccessAction: () -> Unit, optInFailureAction: () -> Unit) {

    // Each flag starts false whenever the screen enters composition and is flipped only by its own
    // row's tapAction. With two of three checked, ctaEnabled is false.
    var termOneChecked by remember { mutableStateOf(false) }
    var termTwoChecked by remember { mutableStateOf(false) }
    var termThreeChecked by remember { mutableStateOf(false) }

    // The scaffold stays composed while loading, because the spinner below is emitted after it
    // rather than in its place. The button is enabled only when all three flags are true.
    InterstitialScaffold(
        ctaText = stringResource(StringIds.optInLabel),
        onCtaClick = optInAction,
        ctaEnabled = termOneChecked && termTwoChecked && termThreeChecked,
        toolbarTitle = stringResource(StringIds.goBackLabel),
        onBackClick = goBackAction,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The bold weight is set both in the copied style and through the fontWeight argument.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                text = stringResource(StringIds.termsHeading),
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                fontWeight = FontWeight.Bold,
            )

            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(StringIds.termsIntro),
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400),
            )

            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(StringIds.termsBody),
                style = MaterialTheme.typography.body2,
            )

            // Separates the explanatory text above from the three toggle rows below.
            Divider(
                color = colorOne,
                thickness = 1.dp,
            )

            // The chosen glyph text is passed as a format argument to the description. The tappable
            // text therefore changes with the checked state.
            val termOneGlyphResId = if (termOneChecked) StringIds.checkedState else StringIds.uncheckedState
            // Flipping termOneChecked triggers recomposition, which recomputes the glyph id above
            // and the ctaEnabled expression on the scaffold.
            TermsRow(
                text = stringResource(StringIds.termOneLabel),
                checked = termOneChecked,
                tapAction = {
                    termOneChecked = !termOneChecked
                },
                contentDescription = stringResource(StringIds.termOneDescription, stringResource(termOneGlyphResId)),
            )

            // Same pattern as the first row, driven by termTwoChecked.
            val termTwoGlyphResId = if (termTwoChecked) StringIds.checkedState else StringIds.uncheckedState
            TermsRow(
                text = stringResource(StringIds.termTwoLabel),
                checked = termTwoChecked,
                tapAction = {
                    termTwoChecked = !termTwoChecked
                },
                contentDescription = stringResource(StringIds.termTwoDescription, stringResource(termTwoGlyphResId)),
            )

            // Same pattern as the first row, driven by termThreeChecked. This is the last flag
            // needed to enable the button.
            val termThreeGlyphResId = if (termThreeChecked) StringIds.checkedState else StringIds.uncheckedState
            TermsRow(
                text = stringResource(StringIds.termThreeLabel),
                checked = termThreeChecked,
                tapAction = {
                    termThreeChecked = !termThreeChecked
                },
                contentDescription = stringResource(StringIds.termThreeDescription, stringResource(termThreeGlyphResId)),
            )
        }
    }

    // While loading is true, neither callback is reached, even if optedIn or error are also set.
    if (state.loading) {
        FullScreenLoadingSpinner()
    } else {
        // The first matching branch wins, so optedIn takes precedence when an error is also
        // present. If neither holds, nothing is called and the screen stays interactive.
        when {
            state.optedIn -> {
                optInSuccessAction()
            }

            state.error != null -> {
                optInFailureAction()
            }
        }
    }
}

/**
 * Idle preview with all rows unchecked, so the button renders disabled. The error argument is left
 * to the constructor's default.
 */
@Preview
@Composable
fun TermsAndConditionsPreview() {
    ComposableTheme(themeFor()) {
        TermsAndConditionsScreen(
            goBackAction = {},
            optInAction = {},
            optInSuccessAction = {},
            optInFailureAction = {},
            state = TorroTraScreenState(
                loading = false,
                optedIn = false,
            ),
        )
    }
}

/**
 * Loading preview, which shows the spinner together with the scaffold beneath it.
 */
@Preview
@Composable
fun TermsAndConditionsLoadingPreview() {
    ComposableTheme(themeFor()) {
        TermsAndConditionsScreen(
            goBackAction = {},
            optInAction = {},
            optInSuccessAction = {},
            optInFailureAction = {},
            state = TorroTraScreenState(
                loading = true,
                optedIn = false,
            ),
        )
    }
}
