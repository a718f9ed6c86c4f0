/*
 * Renders a welcome-portal setup screen: a logo and title, a scrolling list of account setup
 * cards, a subtitle, a continue button, a cancel link and an optional error notification. Three
 * LiveData streams from WelcomePortalViewModel are observed as Compose state, so changes to the
 * loading, wallet-card and wallet-loaded flags recompose the screen. The brand, card-activation
 * and error-code checks are read directly from the view model during composition. Continue calls
 * finishWelcomePortal with updateStatus false, cancel calls onCancelClick, and the system back
 * press is consumed.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.feature_welcome_portal.WelcomePortalViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.AppColors
import uk.co.alviro.creditcard.feature_welcome_portal.DrawableIds
import uk.co.alviro.creditcard.feature_welcome_portal.StringIds
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.SetUpWalletLoadCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.SetUpCardActivationCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.SetUpDirectDebitCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.SetUpEStatementsCard
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.ShowErrorNotification
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton

@Composable
fun StageTwoSetUpAccount(viewModel: WelcomePortalViewModel, onAddToGPayAction: () -> Unit) {
    // Each observed flag starts as false, so until its LiveData emits the wallet card stays hidden
    // and no loading state is passed to it.
    val isLoadingOPC by viewModel.getLoadingStateLive().observeAsState(initial = false)
    // Despite its source name, this flag is used here only to decide whether the wallet load card
    // is added to the list.
    val canShowWalletLoadCard by viewModel.getContinueEnabledLive().observeAsState(initial = false)
    val cardLoadedInWallet by viewModel.getWalletLoadedLive().observeAsState(initial = false)


    Column(
        modifier = Modifier
            .background(colorResource(AppColors.background))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(DrawableIds.logo),
            contentDescription = stringResource(StringIds.imageDescription),
            modifier = Modifier
                .padding(top = 25.dp)
                .align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(StringIds.title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp),
            color = colorResource(AppColors.textPrimary),
            fontSize = 24.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
        )

        // weight(1f) gives this row whatever vertical space the fixed-size siblings leave, which
        // keeps the subtitle, button and cancel link at the bottom of the column.
        Row(
            Modifier
                .weight(1f)
                .padding(top = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The per-child align modifier overrides the row's Top alignment for this list, so it
            // is centred vertically in the row.
            LazyColumn(modifier = Modifier.align(Alignment.CenterVertically)) {

                // The e-statements card is added only when the view model reports the brand as
                // enabled.
                if (viewModel.isBrandEnabled()) {
                    item {
                        SetUpEStatementsCard(viewModel)
                    }
                }

                // The direct debit card is the one entry added unconditionally.
                item {
                    SetUpDirectDebitCard(viewModel)
                }

                if (viewModel.isCardActivationAvailable()) {
                    item {
                        SetUpCardActivationCard(viewModel)
                    }
                }

                // Returning from the LazyColumn builder skips the wallet card while keeping the
                // items already added; any item placed after this line would also be skipped when
                // the flag is false.
                if (!canShowWalletLoadCard) return@LazyColumn

                // The wallet card gets the loaded flag, the Google Pay callback and the loading
                // flag, in that positional order.
                item {
                    SetUpWalletLoadCard(
                        cardLoadedInWallet,
                        onAddToGPayAction,
                        isLoadingOPC
                    )
                }
            }
        }

        Text(
            text = stringResource(StringIds.subtitle),
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(AppColors.textPrimary),
            fontSize = 14.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
        )

        // updateStatus = false is passed explicitly, so this continue path asks the view model to
        // finish without a status update.
        PrimaryButton(
            text = stringResource(StringIds.continueButton),
            onClickAction = { viewModel.finishWelcomePortal(updateStatus = false) }
        )

        // Box overlays its children, so the error notification is drawn on top of the cancel text,
        // anchored at the top-start corner.
        Box(contentAlignment = Alignment.TopStart) {
            Text(
                text = stringResource(StringIds.cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .clickable {
                        viewModel.onCancelClick()
                    },
                color = colorResource(AppColors.textSecondary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center
            )


            // An error code of 0 means there is nothing to show
            viewModel.getErrorCode().takeIf { it != 0 }?.let { errorCode ->
                ShowErrorNotification(
                    errorType = errorCode,
                    onErrorContinueClick = viewModel::resetErrorCode
                )
            }
        }
    }

    // An enabled handler with an empty body swallows back presses for as long as this screen is in
    // composition, leaving continue and cancel as the only ways out.
    BackHandler(enabled = true) {}
}
