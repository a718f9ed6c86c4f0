/*
 * Renders a static, full-width, white information panel for statement preferences that scrolls
 * vertically, with a close icon followed by a title, a bold subtitle and a body text. The only
 * interaction is the close icon, which calls the caller's onBack, and the screen holds no state of
 * its own. One dimension resource, infoScreenSpacing, sets both the outer padding and each gap, so
 * changing it moves all of them together.
 */
package uk.co.alviro.creditcard.feature_statements.statement_prefs.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import colors.PaymentsColors
import uk.co.alviro.creditcard.feature_statements.StatementsDimenIds
import uk.co.alviro.creditcard.feature_statements.StatementsDrawableIds
import uk.co.alviro.creditcard.feature_statements.StatementsStyleIds

/**
 * onBack defaults to an empty lambda, so tapping close does nothing unless the caller supplies
 * navigation.
 */
@Composable
internal fun StatementPreferencesInfoScreen(
    onBack: () -> Unit = {}
) {
    // Padding comes before verticalScroll in the chain, so the padding sits outside the scrolling
    // area and the content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(dimensionResource(StatementsDimenIds.infoScreenSpacing))
            .verticalScroll(rememberScrollState())
    ) {
        // The contentDescription is a fixed English string, not a string resource, so
        // accessibility services read it in English whatever the locale.
        Image(
            painter = painterResource(StatementsDrawableIds.closeIcon),
            contentDescription = "close info dialog box",
            modifier = Modifier.clickable {
                onBack()
            }
        )
        Spacer(modifier = Modifier.height(dimensionResource(StatementsDimenIds.infoScreenSpacing)))
        Text(
            text = stringResource(StatementsStyleIds.infoTitle),
            style = MaterialTheme.typography.h6.copy(color = PaymentsColors.textColor())
        )
        Spacer(modifier = Modifier.height(dimensionResource(StatementsDimenIds.infoScreenSpacing)))
        // The subtitle reuses the body1 style with bold weight, so it differs from the body text
        // only in weight.
        Text(
            text = stringResource(StatementsStyleIds.infoSubtitle),
            style = MaterialTheme.typography.body1.copy(color = PaymentsColors.textColor(), fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(dimensionResource(StatementsDimenIds.infoScreenSpacing)))
        Text(
            text = stringResource(StatementsStyleIds.infoBody),
            style = MaterialTheme.typography.body1.copy(color = PaymentsColors.textColor())
        )
    }
}

@Composable
@Preview
fun StatementPreferencesInfoScreenPreview() {
    // Uses the default no-op onBack, so the close icon is inert in the preview.
    StatementPreferencesInfoScreen()
}
