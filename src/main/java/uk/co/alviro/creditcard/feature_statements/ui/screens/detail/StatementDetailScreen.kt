/*
 * Renders the detail view of one statement in Compose. Every value comes from a LiveData getter on
 * StatementDetailsViewModel through observeAsState, so each new emission recomposes the screen.
 * While the loading flag is true only a full-screen spinner is drawn. Otherwise a column stacks
 * the toolbar, an optional PDF alert, the amount and date block, a white panel of debit, reference
 * and payment rows, the PDF link or a missing-PDF message, and an error dialog. Navigation goes
 * out through the two callbacks, a retry goes back through loadStatementDetails, and the only
 * local state is the dialog visibility flag.
 */
package uk.co.alviro.creditcard.feature_statements.ui.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import java.util.Locale

import typography.amountStyle
import typography.bodyStyle
import typography.pdfAlertStyle

import uk.co.alviro.creditcard.feature_statements.StatementsDimenIds
import uk.co.alviro.creditcard.feature_statements.StatementsResourceIds
import uk.co.alviro.creditcard.feature_statements.StatementsStyleIds
import uk.co.alviro.creditcard.feature_statements.ui.composables.ColumnDivider
import uk.co.alviro.creditcard.feature_statements.ui.composables.StatementDetailItem
import uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Both callbacks default to no-ops, so a caller that omits them gets a back action and PDF link
 * that do nothing when tapped.
 */
@Composable
fun StatementDetailScreen(
    viewModel: StatementDetailsViewModel,
    onBackAction: () -> Unit = {},
    onPdfClick: () -> Unit = {}
) {
    // Until the month LiveData emits, the toolbar shows the generic statement title string instead
    // of a blank.
    val statementMonth =
        viewModel.getMonthName().observeAsState().value ?: stringResource(StatementsStyleIds.statementTitle)
    val statementCredits = viewModel.getCredits().observeAsState().value ?: ""
    // The date is kept as State rather than unwrapped with a default, so the null check below
    // decides whether the statementDateFormat template is filled at all; a null date gives an
    // empty string instead of formatting the template without its argument.
    val statementDate = viewModel.getFormattedDate().observeAsState()
    val statementFinalDate =
        statementDate.value?.let { stringResource(StatementsStyleIds.statementDateFormat, it) } ?: ""

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(id = StatementsResourceIds.screenBackground))
                .testTag("statement_details_screen")
    ) {
        // Comparing with true treats a not-yet-emitted (null) loading flag as not loading, so the
        // content below renders before the first loading value arrives.
        if (viewModel.getIsLoading().observeAsState().value == true) {
            FullScreenLoadingSpinner(0f)
        } else {

            Column {
                Toolbar(
                    statementMonth,
                    action = onBackAction
                )

                // Shown only when the flag is explicitly false, not while it is still unknown
                if (viewModel.getShowBadge().observeAsState().value == false) {
                    Text(
                        text = stringResource(StatementsStyleIds.pdfAlert),
                        color = colorResource(StatementsResourceIds.alertText),
                        style = pdfAlertStyle(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = StatementsDimenIds.alertHorizontalPadding),
                                top = dimensionResource(id = StatementsDimenIds.contentPadding),
                                end = dimensionResource(id = StatementsDimenIds.alertHorizontalPadding),
                                bottom = dimensionResource(id = StatementsDimenIds.contentPadding)
                            )
                            .align(Alignment.CenterHorizontally)
                            .testTag("pdf_alert_text")
                    )
                }

                // Merging descendants makes accessibility services read the amount and the date as
                // a single node.
                Column(
                    Modifier
                        .semantics(mergeDescendants = true) {}
                ) {


                    Text(
                        text = statementCredits,
                        color = colorResource(id = StatementsResourceIds.amountText),
                        style = amountStyle(),
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = StatementsDimenIds.contentPadding),
                                start = dimensionResource(id = StatementsDimenIds.contentPadding),
                                end = dimensionResource(id = StatementsDimenIds.contentPadding)
                            )
                    )
                    // The date line appears only once success is explicitly true; on false or null
                    // the amount is shown on its own.
                    if (viewModel.getIsSuccess().observeAsState().value == true) {
                        Text(
                            text = statementFinalDate,
                            color = colorResource(id = StatementsResourceIds.secondaryText),
                            style = bodyStyle(),
                            modifier = Modifier
                                .padding(
                                    bottom = dimensionResource(id = StatementsDimenIds.contentPadding),
                                    start = dimensionResource(id = StatementsDimenIds.contentPadding),
                                    end = dimensionResource(id = StatementsDimenIds.contentPadding)
                                )
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .background(color = Color.White)
                ) {

                    // takeUnless with isNullOrBlank drops null, empty and whitespace-only strings,
                    // so the row and its divider are left out together; for example a debits value
                    // of "   " produces neither.
                    viewModel.getDebits().observeAsState().value?.takeUnless { it.isNullOrBlank() }
                        ?.let { debits ->
                            StatementDetailItem(
                                label = stringResource(StatementsStyleIds.debitsTitle),
                                value = debits
                            )
                            // Only the debits and reference rows add a divider after themselves;
                            // payments is the last row and has none.
                            ColumnDivider()
                        }
                    viewModel.getReferenceText().observeAsState().value
                        ?.takeUnless { it.isNullOrBlank() }
                        ?.let { referenceText ->
                            StatementDetailItem(
                                label = stringResource(StatementsStyleIds.referenceTitle),
                                value = referenceText
                            )
                            ColumnDivider()
                        }
                    viewModel.getPayments().observeAsState().value?.takeUnless { it.isNullOrBlank() }
                        ?.let { payments ->
                            StatementDetailItem(
                                label = stringResource(StatementsStyleIds.paymentsTitle),
                                value = payments
                            )
                        }
                }

                // takeIf turns false into null, so both false and not-yet-emitted availability
                // fall through the elvis to the missing-PDF text. When availability is true, the
                // let block ends with Text, which returns Unit rather than null, so the elvis
                // branch is not taken.
                viewModel.getPdfAvailable().observeAsState().value?.takeIf { it }?.let {
                    // A null badge flag counts as false here, so the link stays in the disabled
                    // colour and unclickable until the flag is true. The alert above shows only on
                    // an explicit false, so while the flag is null neither the alert nor an
                    // enabled link appears.
                    val showBadge = viewModel.getShowBadge().observeAsState().value ?: false
                    val pdfText =
                        stringResource(StatementsStyleIds.viewPdf).uppercase(Locale.ROOT)
                    // Starts from the theme's button typography and changes only the colour, which
                    // follows showBadge, and the weight, which is forced to bold.
                    val buttonStyle =
                        MaterialTheme.typography.button.copy(
                            color = (if (showBadge) {
                                colorResource(
                                    id = StatementsResourceIds.linkEnabled
                                )
                            } else {
                                colorResource(
                                    id = StatementsResourceIds.linkDisabled
                                )
                            }),
                            fontWeight = FontWeight.Bold
                        )

                    Text(
                        text = pdfText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = dimensionResource(id = StatementsDimenIds.pdfButtonTopPadding))
                            .clickable(showBadge, "view") {
                                // This repeats the enabled check, so onPdfClick is called only
                                // when showBadge is true.
                                when (showBadge) {
                                    true -> onPdfClick()
                                    false -> {}
                                }
                            },
                        textAlign = TextAlign.Center,
                        style = buttonStyle
                    )


                } ?: Text(
                    text = stringResource(StatementsStyleIds.missingPdf),
                    style = bodyStyle(),
                    color = colorResource(id = StatementsResourceIds.secondaryText),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = dimensionResource(id = StatementsDimenIds.missingPdfStartPadding),
                            top = dimensionResource(id = StatementsDimenIds.missingPdfTopPadding),
                            end = dimensionResource(id = StatementsDimenIds.missingPdfEndPadding)
                        )
                        .testTag("StatementsScreen.missing_statement_pdf.text")
                )

                // remember keeps this flag across recompositions; it starts true, so the first
                // error emission shows the dialog.
                var isDialogVisible by remember { mutableStateOf(true) }

                // The dialog is composed only while the error flag is true and the user has not
                // dismissed it in this composition.
                viewModel.getIsError().observeAsState().value?.takeIf { it && isDialogVisible }
                    ?.let {
                        // Confirm asks the view model to load the details again. Dismiss only
                        // clears the local flag, and nothing in this file sets it back to true
                        // once the block is skipped, so later error emissions do not reopen the
                        // dialog while this state is remembered.
                        CustomDialog(
                            title = stringResource(StatementsStyleIds.errorTitle),
                            body = stringResource(StatementsStyleIds.errorMessage),
                            confirmButtonText = stringResource(StatementsStyleIds.retry),
                            onConfirm = { viewModel.loadStatementDetails() },
                            onDismiss = { isDialogVisible = false }
                        )
                        isDialogVisible = true
                    }
            }
        }
    }
}
