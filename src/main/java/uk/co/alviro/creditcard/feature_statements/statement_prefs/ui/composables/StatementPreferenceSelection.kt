/*
 * Shows a screen where the user picks digital or paper statements and saves the choice. The
 * choice, the paper-confirmation flag and the button's loading flag are remembered MutableStates:
 * the radio group writes the choice, the save button reads it, and a paper choice must pass a
 * confirmation dialog before onSaveClicked is called. The more-info link opens a bottom sheet
 * holding StatementPreferencesInfoScreen, whose callback hides it again. A non-null exception from
 * the caller clears the loading state and shows an error dialog that offers a retry or a way back.
 */
package uk.co.alviro.creditcard.feature_statements.statement_prefs.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.feature_statements.StatementsDimenIds
import uk.co.alviro.creditcard.feature_statements.StatementsResourceIds
import uk.co.alviro.creditcard.feature_statements.StatementsStyleIds
import uk.co.alviro.creditcard.feature_statements.statement_prefs.ui.screens.StatementPreferencesInfoScreen
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ScreenBackgroundColor

/**
 * Every callback defaults to a no-op and both the starting choice and the exception default to
 * null, so the screen can be built with no arguments. The error dialog is drawn on every
 * recomposition while exception is non-null, so it only goes away once the caller passes null
 * again.
 */
@Composable
fun StatementPreferenceSelection(
    onBack: () -> Unit = {},
    onSaveClicked: (EStatementComposeViewModel.PreferenceType) -> Unit = {},
    defaultPreferenceSelected: EStatementComposeViewModel.PreferenceType? = null,
    onMoreInfoClicked: () -> Unit = {},
    exception: Exception? = null
) {

    // Because remember has no key, defaultPreferenceSelected seeds the choice only on the first
    // composition and later values of that parameter are ignored. Null means nothing is chosen
    // yet, which keeps the save button disabled.
    val optionSelected: MutableState<EStatementComposeViewModel.PreferenceType?> = remember {
        mutableStateOf(defaultPreferenceSelected)
    }
    // Set to true only by the save button when PAPER is chosen; both dialog buttons set it back to
    // false.
    val showPaperSelectedDialog = remember {
        mutableStateOf(false)
    }
    // Set to true on every save path and set back to false only when an exception is passed in.
    val isPrimaryButtonLoading: MutableState<Boolean> = remember { mutableStateOf(false) }
    val hasException = exception != null

    // With skipHalfExpanded set to true, show() opens the sheet fully rather than stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // sheetState.show() and hide() are suspend functions, so the click callbacks launch them in
    // this scope instead of calling them directly.
    val scope = rememberCoroutineScope()


    // Everything below is the sheet's background content; the sheet slides over it when shown.
    ModalBottomSheetLayout(sheetContent = {
        StatementPreferencesInfoScreen {
            // Called by the info screen to close the sheet; hiding is animated, so it runs in a
            // coroutine.
            scope.launch { sheetState.hide() }
        }
    },
        sheetState = sheetState
    ) {
            Scaffold(
                topBar = {
                    Toolbar(
                        stringResource(StatementsStyleIds.toolbarTitle),
                        action = onBack
                    )
                }
            ) { innerPadding ->
                Box(modifier = Modifier
                    .padding(innerPadding)
                    .background(Color.White)
                ) {
                    // The outer column has ScreenBackgroundColor, and the inner column paints its
                    // heading, description and options white on top of it.
                    Column(modifier = Modifier
                        .background(ScreenBackgroundColor)) {
                        Column(
                            modifier = Modifier.background(Color.White),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = StatementsStyleIds.selectionHeading),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        dimensionResource(StatementsDimenIds.textPadding),
                                        dimensionResource(StatementsDimenIds.textPadding),
                                        dimensionResource(StatementsDimenIds.textPadding)
                                    ),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.h6
                            )

                            Spacer(modifier = Modifier.height(8.dp).fillMaxWidth())
                            Text(
                                text =
                                stringResource(id = StatementsStyleIds.selectionDescription),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        dimensionResource(StatementsDimenIds.textPadding),
                                        dimensionResource(StatementsDimenIds.textPadding),
                                        dimensionResource(StatementsDimenIds.textPadding)
                                    ),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body1
                            )

                            Spacer(modifier = Modifier.height(24.dp))
                            // The list fixes the options and their order, DIGITAL first. Each
                            // selection is written back to optionSelected, and the current value
                            // is passed in as defaultSelection, so a switch to DIGITAL made by the
                            // paper dialog reaches the group on the next recomposition.
                            PreferernceSelectionRadioGroup(listOf(
                                EStatementComposeViewModel.PreferenceType.DIGITAL,
                                EStatementComposeViewModel.PreferenceType.PAPER
                            ),
                                onSelectionChange = { selectedPref ->
                                    optionSelected.value = selectedPref
                                },
                                defaultSelection = optionSelected.value
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = stringResource(StatementsStyleIds.moreInfoLink),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                // The sheet starts opening in a coroutine, and onMoreInfoClicked
                                // runs straight away without waiting for the animation to end.
                                scope.launch { sheetState.show() }
                                onMoreInfoClicked()
                            },
                            color = colorResource(id = StatementsResourceIds.linkText),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1
                        )
                        // Within the column, weight(1f) takes up all the remaining height, which
                        // pushes the save surface to the bottom of the screen.
                        Spacer(modifier = Modifier.weight(1f))

                        Box(modifier = Modifier.fillMaxWidth()) {
                            // Only the top corners are rounded, at 20 percent of the shape's size,
                            // and the elevation sets the panel off from the content above it.
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                shape = RoundedCornerShape(topStartPercent = 20, topEndPercent = 20),
                                color = Color.White,
                                elevation = 4.dp,


                                ) {

                                Column(modifier = Modifier.padding(8.dp)) {
                                    PrimaryButton(
                                        text = stringResource(id = StatementsStyleIds.saveButton),
                                        onClickAction = {
                                            if(optionSelected.value == EStatementComposeViewModel.PreferenceType.PAPER){
                                                showPaperSelectedDialog.value = true
                                            }else {
                                                isPrimaryButtonLoading.value = true
                                                onSaveClicked(optionSelected.value!!)
                                            }
                                        },
                                        enabled = optionSelected.value != null,
                                        isLoading = isPrimaryButtonLoading.value
                                    )
                                    Text(
                                        text = stringResource(id = StatementsStyleIds.saveFootnote),
                                        modifier = Modifier.fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.caption.copy(fontSize = 12.sp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

            // The dialog is a second child of the composable, so it is drawn over the whole sheet
            // layout. Both buttons close it, start loading and save: the positive button keeps
            // PAPER, and the negative button switches the choice to DIGITAL before saving, so
            // onSaveClicked receives DIGITAL.
            if (showPaperSelectedDialog.value){
                ThemeAlertDialog(
                    title = stringResource(id = StatementsStyleIds.paperDialogTitle),
                    body = null,
                    positiveButtonText = stringResource(id = StatementsStyleIds.paperDialogConfirm),
                    negativeButtonText = stringResource(id = StatementsStyleIds.paperDialogDigital),
                    onPositiveButton = {
                        showPaperSelectedDialog.value = false
                        isPrimaryButtonLoading.value = true
                        onSaveClicked(optionSelected.value!!)
                    },
                    onNegativeButton = {
                        showPaperSelectedDialog.value = false
                        isPrimaryButtonLoading.value = true
                        optionSelected.value = EStatementComposeViewModel.PreferenceType.DIGITAL
                        onSaveClicked(optionSelected.value!!)
                    }
                )
            }

        // The dialog is recomposed from the exception on each pass rather than kept in state of
        // its own.
        if (hasException){
            // Only exceptions of type Connection get the connection title and description; any
            // other type gets the generic pair.
            val isConnection = exception is Connection
            val exceptionTitle =  if (isConnection) {
                stringResource(StatementsStyleIds.connectionErrorTitle)
            } else {
                stringResource(StatementsStyleIds.genericErrorTitle)
            }
            val exceptionDescription = if (isConnection) {
                stringResource(StatementsStyleIds.connectionErrorDescription)
            } else {
                stringResource(StatementsStyleIds.genericErrorDescription)
            }

            // The loading flag is reset during composition whenever an exception is present, so
            // the button stops spinning while the error dialog is up.
            isPrimaryButtonLoading.value = false
            // Retry starts loading again and resends the current choice without clearing the
            // exception, which is left to the caller; Back calls onBack and does not touch the
            // loading state.
            ThemeAlertDialog(
                title = exceptionTitle,
                body =  exceptionDescription,
                positiveButtonText = stringResource(StatementsStyleIds.retryButton),
                negativeButtonText = stringResource(StatementsStyleIds.backButton),
                onPositiveButton = {
                    isPrimaryButtonLoading.value = true
                    onSaveClicked(optionSelected.value!!)
                },
                onNegativeButton = { onBack()}
            )

        }
}


/**
 * With the default arguments, the preview shows nothing chosen, so the save button is disabled,
 * and no error dialog.
 */
@Preview("Statements Pref Selection Preview", showSystemUi = false, showBackground = true)
@Composable
fun StatementPreferencesPreview() {

    StatementPreferenceSelection()
}
