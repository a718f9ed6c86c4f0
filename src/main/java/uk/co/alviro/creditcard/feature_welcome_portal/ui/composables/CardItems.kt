/*
 * Builds the Compose pieces of a welcome screen: a layered brand logo, a centred greeting, three
 * onboarding step cards, a primary button that can show a spinner, and error dialogs or snackbars
 * chosen by an integer code. Each step card observes the view model's widget-progress LiveData,
 * reduces it to one completion flag, and uses that flag for its icon, subtitle and trailing arrow.
 * A card forwards a click to the view model only while its step is pending. Absent progress data
 * counts as pending. The e-statements card also observes a separate statement-preference LiveData
 * for its subtitle.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import colors.cardBorderColor

import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.creditcard.feature_welcome_portal.AppColors
import uk.co.alviro.creditcard.feature_welcome_portal.DrawableIds
import uk.co.alviro.creditcard.feature_welcome_portal.StringIds
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog

/**
 * Stacks two images centred in one Box so the overlay is drawn over the base logo. backgroundColor
 * is a colour resource id, not a colour value, and it fills only the overlay image's own bounds.
 */
@Composable
fun BrandLogoCard(backgroundColor: Int) {
    Box(
        modifier = Modifier
            .padding(top = 20.dp, start = 20.dp, end = 20.dp)
            .fillMaxWidth()
    ) {
        // Base logo layer; alpha(1f) keeps it fully opaque.
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(1f),
            painter = painterResource(id = DrawableIds.brandLogo),
            contentDescription = stringResource(id = StringIds.brandLogoDescription)
        )
        // Declared second, so it is drawn on top of the base logo; its background covers only this
        // image's measured size, not the padded Box.
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .background(colorResource(id = backgroundColor)),
            painter = painterResource(id = DrawableIds.brandLogoOverlay),
            contentDescription = stringResource(id = StringIds.brandLogoDescription)
        )
    }
}

@Preview
@Composable
fun PreviewBrandLogoCard() {
    // Passes a colour resource id, which BrandLogoCard resolves with colorResource.
    BrandLogoCard(AppColors.brandLogoBackground)
}

@Preview
@Composable
fun PreviewUserNameCard() {
    UserNameCard("Hello John")
}

/**
 * Shows two centred lines: the caller's name inserted into a formatted greeting, then a fixed
 * subtitle 16dp below it.
 */
@Composable
fun UserNameCard(name: String) {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        // name is the first format argument of greetingFormat, so the text around it comes from
        // the string resource, not from the caller.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = StringIds.greetingFormat, name),
            fontFamily = FontFamily.SansSerif,
            fontSize = 24.sp,
            color = colorResource(id = AppColors.greetingText),
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = StringIds.greetingSubtitle),
            fontFamily = FontFamily.SansSerif,
            fontSize = 16.sp,
            color = colorResource(id = AppColors.greetingSubtitleText),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the statement-preference onboarding step; completion comes from the progress LiveData,
 * while the subtitle comes from the preference LiveData.
 */
@Composable
fun SetUpEStatementsCard(viewModel: WelcomePortalViewModel) {
    // observeAsState starts at null until the LiveData emits, and each later emission recomposes
    // this card.
    val state =
        viewModel.getWidgetsProgressLive().observeAsState().value
    // A null progress object counts as incomplete, so the card is pending and clickable until
    // progress data arrives.
    val isStepComplete = state?.isStatementPreferences ?: false
    Card(
        // Only a pending step can be opened
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(
                onClick = {
                    isStepComplete.takeIf { !it }?.let {
                        // Reached only when isStepComplete is false, because takeIf { !it } yields
                        // null for true and skips the let.
                        viewModel.onEStatementClick()
                    }
                }),
        border = BorderStroke(1.dp, cardBorderColor),
        shape = RoundedCornerShape(10.dp)
    ) {
        Row {
            // If complete, takeIf keeps true and the complete icon is used; if not, it yields null
            // and the elvis falls back to the pending icon.
            Image(
                painter = isStepComplete.takeIf { it }?.let { painterResource(id = DrawableIds.stepCompleteIcon) }
                    ?: painterResource(id = DrawableIds.stepPendingIcon),
                contentDescription = stringResource(id = StringIds.stepIconDescription),
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically)
            )
            // weight(1f) gives the text column all width left after the icons, which pushes the
            // arrow to the trailing edge.
            Column(modifier = Modifier
                .weight(1f)
                .padding(16.dp)
                .align(Alignment.CenterVertically)) {
                Text(
                    text = stringResource(id = StringIds.eStatementsTitle),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp,
                    color = colorResource(id = AppColors.cardTitleText)
                )
                // A null preference, or any value other than paper or eStatement, shows the
                // pending text. For example, paper maps to paperStatementsSelected. This text does
                // not depend on isStepComplete, so the subtitle and the icon can change at
                // different times.
                val statusTextMsg =
                    viewModel.getStatementPreferenceLive().observeAsState().value?.let {
                        when (it) {
                            EStatementsDeliveryPreference.paper -> stringResource(id = StringIds.paperStatementsSelected)
                            EStatementsDeliveryPreference.eStatement -> stringResource(id = StringIds.eStatementsSelected)
                            else -> stringResource(id = StringIds.statementsPending)
                        }
                    } ?: stringResource(id = StringIds.statementsPending)
                Text(
                    text = statusTextMsg,
                    fontSize = 14.sp,
                    color = colorResource(id = AppColors.cardSubtitleText)
                )
            }
            // The arrow shows only for pending steps, the same condition that lets a click reach
            // the view model.
            if (!isStepComplete) {
                Image(
                    painter = painterResource(id = DrawableIds.stepArrowIcon),
                    contentDescription = stringResource(id = StringIds.stepIconDescription),
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Same layout and click gate as the e-statements card, but it reads isDirectDebit and derives its
 * subtitle from that flag.
 */
@Composable
fun SetUpDirectDebitCard(viewModel: WelcomePortalViewModel) {
    val state =
        viewModel.getWidgetsProgressLive().observeAsState().value
    val isStepComplete = state?.isDirectDebit ?: false
    // true selects directDebitDone; false, including false from missing progress, selects
    // directDebitPending.
    val subTitle = isStepComplete.takeIf { it }?.let { stringResource(id = StringIds.directDebitDone) }
        ?: stringResource(id = StringIds.directDebitPending)
    // The click reaches onDirectDebitClick only while the step is pending; a completed card
    // ignores taps.
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(
                onClick = { isStepComplete.takeIf { !it }?.let { viewModel.onDirectDebitClick() } }
            ),
        border = BorderStroke(1.dp, cardBorderColor),
        shape = RoundedCornerShape(10.dp)
    ) {
        Row {
            Image(
                painter = isStepComplete.takeIf { it }?.let { painterResource(id = DrawableIds.stepCompleteIcon) }
                    ?: painterResource(id = DrawableIds.stepPendingIcon),
                contentDescription = stringResource(id = StringIds.stepIconDescription),
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically)
            )

            Column(modifier = Modifier
                .weight(1f)
                .padding(16.dp)
                .align(Alignment.CenterVertically)) {
                Text(
                    text = stringResource(id = StringIds.directDebitTitle),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp,
                    color = colorResource(id = AppColors.cardTitleText)
                )
                Text(
                    text = subTitle,
                    fontSize = 14.sp,
                    color = colorResource(id = AppColors.cardSubtitleText)
                )
            }
            if (!isStepComplete) {
                Image(
                    painter = painterResource(id = DrawableIds.stepArrowIcon),
                    contentDescription = stringResource(id = StringIds.stepIconDescription),
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Same pattern driven by isCardActivation; a pending card forwards clicks to
 * onCardActivationClick.
 */
@Composable
fun SetUpCardActivationCard(viewModel: WelcomePortalViewModel) {

    val state =
        viewModel.getWidgetsProgressLive().observeAsState().value
    val isStepComplete = state?.isCardActivation ?: false
    // true selects cardActivationDone, otherwise cardActivationPending, so null progress shows the
    // pending text.
    val subTitle = isStepComplete.takeIf { it }?.let { stringResource(id = StringIds.cardActivationDone) }
        ?: stringResource(id = StringIds.cardActivationPending)

    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable(
                onClick = { isStepComplete.takeIf { !it }?.let { viewModel.onCardActivationClick() } }
            ),
        border = BorderStroke(1.dp, cardBorderColor),
        shape = RoundedCornerShape(10.dp)
    ) {
        Row {
            Image(
                painter = isStepComplete.takeIf { it }?.let { painterResource(id = DrawableIds.stepCompleteIcon) }
                    ?: painterResource(id = DrawableIds.stepPendingIcon),
                contentDescription = stringResource(id = StringIds.stepIconDescription),
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically)
            )

            Column(modifier = Modifier
                .weight(1f)
                .padding(16.dp)
                .align(Alignment.CenterVertically)) {
                Text(
                    text = stringResource(id = StringIds.cardActivationTitle),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp,
                    color = colorResource(id = AppColors.cardTitleText)
                )
                Text(
                    text = subTitle,
                    fontSize = 14.sp,
                    color = colorResource(id = AppColors.cardSubtitleText)
                )
            }
            if (!isStepComplete) {
                Image(
                    painter = painterResource(id = DrawableIds.stepArrowIcon),
                    contentDescription = stringResource(id = StringIds.stepIconDescription),
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * textID is a string resource id. showLoadingButton swaps the label for a spinner but leaves
 * clickability to enabled alone, so callers that want clicks blocked while loading must also pass
 * enabled = false.
 */
@Composable
fun PrimaryButtonWithLoader(
    textID: Int,
    onClickAction: () -> Unit,
    enabled: Boolean = true,
    showLoadingButton: Boolean = false
) {
    // The disabled background is the same colour with alpha 0.2 (the first copy argument). The
    // content colour is identical in both states, so only the background shows that the button is
    // disabled.
    TextButton(
        onClick = onClickAction,
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        enabled = enabled,
        colors =
        ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = AppColors.buttonBackground),
            disabledBackgroundColor = colorResource(id = AppColors.buttonBackground).copy(0.2f),
            contentColor = colorResource(id = AppColors.buttonContent),
            disabledContentColor = colorResource(id = AppColors.buttonContent)
        ),
        contentPadding = PaddingValues(vertical = 12.dp)
    ) {
        // The 19dp spinner keeps the button near its text height while loading; the contentPadding
        // stays the same either way.
        if (showLoadingButton) {
            CircularProgressIndicator(
                modifier = Modifier.size(19.dp), color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            // The label is upper-cased with the current locale, so locale-specific case rules
            // apply to the translated text.
            Text(
                text = stringResource(id = textID).toUpperCase(Locale.current),
                fontSize = 14.sp,
                fontWeight = FontWeight.Thin
            )
        }
    }
}

@Preview
@Composable
fun PreviewPrimaryButtonWithLoader() {
    PrimaryButtonWithLoader(StringIds.previewButtonText, {}, showLoadingButton = false)
}

/**
 * Code 1 and code 2 each show an ErrorDialog with their own title and message. Any other value
 * composes nothing, so a caller can pass a no-error code to clear the dialog. Both dialogs receive
 * a lambda that calls onErrorContinueClick.
 */
@Composable
fun ShowErrorDialog(errorType: Int, onErrorContinueClick: () -> Unit) {
    when (errorType) {
        1 -> ErrorDialog(
            stringResource(id = StringIds.errorDialogTitle),
            stringResource(id = StringIds.errorDialogMessage), { onErrorContinueClick() }
        )
        2 -> ErrorDialog(
            stringResource(id = StringIds.secondaryErrorTitle),
            stringResource(id = StringIds.secondaryErrorMessage), { onErrorContinueClick() }
        )
        else -> {
        }
    }
}

/**
 * Code 1 shows the same dialog as ShowErrorDialog. Code 2 shows an inline Snackbar with only the
 * secondary message and no title. Other codes compose nothing. The Snackbar is composed directly
 * rather than through a host, so it stays visible until the caller changes errorType.
 */
@Composable
fun ShowErrorNotification(errorType: Int, onErrorContinueClick: () -> Unit) {
    when (errorType) {
        1 -> ErrorDialog(
            stringResource(id = StringIds.errorDialogTitle),
            stringResource(id = StringIds.errorDialogMessage), { onErrorContinueClick() }
        )
        // The OK button calls onErrorContinueClick, which is the only way this snackbar reports
        // dismissal to the caller.
        2 -> Snackbar(
            modifier = Modifier.padding(8.dp),
            action = {
                Button(onClick = { onErrorContinueClick() }) {
                    // Uses the platform's built-in OK string rather than a feature string id.
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
        ) {
            Text(text = stringResource(id = StringIds.secondaryErrorMessage))
        }
        else -> {
        }
    }
}
