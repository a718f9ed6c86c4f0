/*
 * Renders the detail view for one statement transaction: a toolbar, a scrolling stack of cards,
 * and a modal bottom sheet with help actions. The screen takes a nullable UI model plus callback
 * lambdas, and all navigation and side effects leave through those callbacks. Two remembered
 * boolean flags decide whether the carbon-info dialog or the leaving-app dialog is drawn above the
 * content. The "Get help" link opens the sheet from a coroutine on a remembered scope. Each sheet
 * action hides the sheet before it runs its callback or raises the leaving-app flag. A preview
 * builds a sample transaction with enriched merchant, address and receipt data.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.AppColors

import kotlinx.coroutines.launch

import uk.co.alviro.android.dataclasses.Address
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.android.dataclasses.EnrichedData
import uk.co.alviro.android.dataclasses.Merchant
import uk.co.alviro.android.dataclasses.Receipt
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.Colors
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.model.TransactionDetailsModelUI
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.GetHelpBottomSheet
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.MerchantUrlCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.OtherTransactionCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.Toolbar
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.TransactionDetailCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.TransactionLocationCard
import uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions.TransactionStatusCard
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

/**
 * Builds the screen from the model and flags. isDisputable goes only to the help sheet, while
 * isTxnDisputeEnabled chooses between the native dispute screen and the leaving-app dialog. When
 * the model is null, only the background column and any raised dialog are drawn, with no toolbar
 * or cards. onMakePaymentClick and openNativeTransactionDisputeScreen default to no-ops, so
 * callers that skip them get inert clicks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EnrichedTransactionDetailScreen(
    transactionDetailUiModel: TransactionDetailsModelUI?,
    isDisputable: Boolean,
    onBackAction: () -> Unit,
    openDontRecogniseThisClick: () -> Unit,
    onCarbonCalculatedInfoIconClick: () -> Unit,
    onMapClick: (coordinates: Coordinates, merchantName: String) -> Unit,
    openHelpAndSupportClick: () -> Unit,
    onReceiptClick: (uriValue: String) -> Unit,
    onUrlClick: (uriValue: String) -> Unit,
    onMakePaymentClick: () -> Unit = {},
    isTxnDisputeEnabled: Boolean,
    openNativeTransactionDisputeScreen: () -> Unit = {}
) {
    // Remembered so that a recomposition does not reset it and close the dialog. The detail card's
    // carbon click sets it, and the dialog below clears it.
    val showCarbonCalculatorInfoDialog = remember { mutableStateOf(false) }
    // Raised only by the sheet's "don't recognise" action, and only when the native dispute flow
    // is off.
    val showLeavingAppInfoDialog = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(Colors.screenBackground))
    ) {
        transactionDetailUiModel?.let {
            // A merchant name that is null, empty or whitespace falls back to the statement
            // description. For example, a name of "  " shows the description instead. The same
            // title also feeds the status card's merchant name.
            val merchantNameTitle =
                it.merchant?.name?.takeIf { it.isNotBlank() } ?: it.statementTransaction.description
            Toolbar(
                merchantNameTitle,
                onBackAction
            )

            // Starts hidden, so the sheet appears only after the Get help link calls show(). This
            // state and the coroutine scope are remembered inside the non-null branch, so they
            // exist only while a model is present.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden
            )

            val coroutineScope = rememberCoroutineScope()

            // The sheet layout wraps only the card column, so the open sheet covers the cards but
            // the toolbar above is composed outside it.
            ModalBottomSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    GetHelpBottomSheet(
                        category = it.statementTransaction.category,
                        isDisputable = isDisputable,
                        onDontRecogniseTransClick = {
                            coroutineScope.launch {
                                // hide() suspends while the sheet animates closed, so the dialog
                                // flag or the dispute navigation runs only after hide() returns.
                                sheetState.hide()
                                // Without the native dispute flow the user is warned before leaving the app
                                if (!isTxnDisputeEnabled) {
                                    showLeavingAppInfoDialog.value = true
                                } else {
                                    openNativeTransactionDisputeScreen.invoke()
                                }
                            }
                        },
                        onHelpAndSupportClick = {
                            coroutineScope.launch {
                                // Same ordering as the other action: help and support opens only
                                // once the sheet has been hidden.
                                sheetState.hide()
                                openHelpAndSupportClick.invoke()
                            }
                        })
                }
            ) {
                // verticalScroll lets the card stack grow past the screen height. spacedBy puts 14
                // dp between neighbouring emitted cards, so a card skipped by a condition below
                // leaves no empty gap.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // Shows the same title as the toolbar, with the model's preformatted amount
                    // and date. isCredit is passed through as the negative-amount flag.
                    TransactionStatusCard(
                        merchantName = merchantNameTitle,
                        logoUrl = it.merchant?.logoUrl,
                        amount = it.formattedAmount,
                        description = it.description,
                        date = it.formattedDate,
                        category = it.statementTransaction.category,
                        isTxnAmountNegative = it.isCredit
                    )
                    // Receives the whole model. Its carbon click only raises the dialog flag, and
                    // the real carbon callback waits for the dialog's confirm button.
                    TransactionDetailCard(
                        transactionUidModel = it,
                        onCarbonCalculatedDataClick = { showCarbonCalculatorInfoDialog.value = true }
                    )
                    // Only fee transactions get this extra card, and its click goes straight to
                    // onMakePaymentClick. Every other category adds nothing here.
                    if (it.statementTransaction.category == TransactionCategory.FEE) {
                        OtherTransactionCard(
                            cardTitle = stringResource(id = Strings.FEE_CARD_TITLE),
                            clickVoiceOverString = stringResource(id = Strings.MAKE_PAYMENT_ACTION),
                            onClick = onMakePaymentClick
                        )
                    }
                    // The location card needs an enriched merchant whose address description is
                    // neither null nor empty. A description of only spaces still passes, because
                    // isNullOrEmpty does not trim.
                    val locationMerchant = it.enrichedData?.merchant
                        ?.takeIf { merchant -> !merchant.address?.description.isNullOrEmpty() }
                    if (locationMerchant != null) {
                        TransactionLocationCard(locationMerchant, onMapClick)
                    }
                    // isNotBlank drops both empty and whitespace-only URLs, so a URL of " " shows
                    // no card. The receipt check below is looser.
                    val businessUrl = it.enrichedData?.merchant?.url?.takeIf { it.isNotBlank() }
                    if (businessUrl != null) {
                        MerchantUrlCard(
                            cardTitle = stringResource(id = Strings.MERCHANT_URL_TITLE),
                            url = businessUrl,
                            onClick = onUrlClick
                        )
                    }
                    // isNotEmpty lets a whitespace-only receipt URL through, which still shows the
                    // card. The captured receiptUrl is the exact string passed to onReceiptClick.
                    val receiptUrl = it.enrichedData?.receipt?.url?.takeIf { it.isNotEmpty() }
                    if (receiptUrl != null) {
                        OtherTransactionCard(
                            cardTitle = stringResource(id = Strings.RECEIPT_TITLE),
                            onClick = { onReceiptClick.invoke(receiptUrl) },
                            clickVoiceOverString = stringResource(id = Strings.RECEIPT_ACTION)
                        )
                    }
                    // A text link rather than a card. clickable(true) keeps it always enabled, and
                    // each tap asks the sheet to show.
                    Text(
                        text = stringResource(id = Strings.GET_HELP),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraBold,
                        color = AppColors.textLink(),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth()
                            .clickable(true) {
                                // show() is a suspend call, so it must run in a coroutine. This
                                // scope comes from rememberCoroutineScope and belongs to this
                                // composition.
                                coroutineScope.launch {
                                    sheetState.show()
                                }
                            }
                    )
                }
            }
        }
    }
    // Composed after the main Column so it draws on top; the test tag lets UI tests find this
    // dialog. Either button clears the flag.
    showCarbonCalculatorInfoDialog.value.takeIf { it }?.let {
            Modifier.testTag("carbon calculator dialog").let {
                // Only the confirm button forwards to onCarbonCalculatedInfoIconClick, after
                // clearing the flag. Dismiss just closes the dialog.
                CustomDialog(
                    modifier = it,
                    title = stringResource(Strings.CARBON_DIALOG_TITLE),
                    body = stringResource(Strings.CARBON_DIALOG_MESSAGE),
                    confirmButtonText = stringResource(Strings.CARBON_DIALOG_POSITIVE),
                    dismissButtonText = stringResource(Strings.CARBON_DIALOG_NEGATIVE),
                    confirmButtonColor = colorResource(Colors.DIALOG_POSITIVE_BUTTON),
                    dismissButtonColor = colorResource(Colors.DIALOG_NEGATIVE_BUTTON),
                    onConfirm = {
                        showCarbonCalculatorInfoDialog.value = false
                        onCarbonCalculatedInfoIconClick.invoke()
                    },
                    onDismiss = { showCarbonCalculatorInfoDialog.value = false })
            }
    }
    // Drawn outside the null-model branch, so it depends only on the flag. Confirm clears the flag
    // and then calls openDontRecogniseThisClick. Dismiss closes without navigating.
    showLeavingAppInfoDialog.value.takeIf { it }?.let {
        CustomDialog(
            title = stringResource(Strings.LEAVING_APP_DIALOG_TITLE),
            body = stringResource(Strings.LEAVING_APP_DIALOG_MESSAGE),
            confirmButtonText = stringResource(Strings.LEAVING_APP_DIALOG_POSITIVE),
            dismissButtonText = stringResource(Strings.LEAVING_APP_DIALOG_NEGATIVE),
            confirmButtonColor = colorResource(Colors.DIALOG_POSITIVE_BUTTON),
            dismissButtonColor = colorResource(Colors.DIALOG_NEGATIVE_BUTTON),
            onConfirm = {
                showLeavingAppInfoDialog.value = false
                openDontRecogniseThisClick.invoke()
            },
            onDismiss = { showLeavingAppInfoDialog.value = false })
    }
}

/**
 * Builds one sample transaction and renders the screen with no-op callbacks. Because
 * isTxnDisputeEnabled is true, the sheet's "don't recognise" action takes the native path, which
 * is left at its default no-op.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEnrichedTransactionDetail() {
    // Fills the transaction with a category, amounts, dates, carbon fields and enriched card,
    // merchant, address, coordinates and receipt data, then wraps it in a StatementTransaction.
    val statementTransaction = StatementTransaction(
        Transaction(
            category = TransactionCategory.TRANSACTION,
            description = "description",
            amount = 100.0,
            effectiveDate = "2022-03-11",
            postDate = "2022-03-11",
            referenceNbr = "3r2ref",
            co2Kg = 22.22,
            isClimatePositive = true,
            exchangeRate = null,
            enriched = EnrichedData(
                cardNumber = "*** 1234",
                merchant = Merchant(
                    "https://apple.com",
                    "Argos",
                    "",
                    Address(
                        "1243 East Riverside",
                        "Sunnyvale",
                        "USA",
                        "CA",
                        "94089",
                        "1243 East Riverside, Sunnyvale, CA 94089, USA"
                    ),
                    coordinates = Coordinates(
                        "42.280492",
                        "-73.753364"
                    )
                ),
                receipt = Receipt(
                    url = "https://api.ethocaweb.com/ethoca/receipt/0000000000/00000000-0000-0000-0000-000000000000/RECEIPT_TOKEN/example-hash-value?locale=en-US&access_token=ACCESS_TOKEN",
                    expires = "2021-02-17T16:00:2"
                )
            )
        )
    )
    // Only the statement transaction is given to the UI model, so its other fields take whatever
    // defaults the model declares.
    EnrichedTransactionDetailScreen(
        transactionDetailUiModel = TransactionDetailsModelUI(
            statementTransaction = statementTransaction
        ),
        isDisputable = true,
        onBackAction = {},
        openDontRecogniseThisClick = {},
        onCarbonCalculatedInfoIconClick = {},
        onMapClick = { _, _ -> },
        openHelpAndSupportClick = {},
        onReceiptClick = {},
        onUrlClick = {},
        isTxnDisputeEnabled = true
    )
}
