/*
 * Drives the statements list from the view model's uiState. A full success event replaces the year
 * groups and an older-statements event merges into them. The groups live in remembered state, so
 * they are kept while the Refresh and Loading screens show in between. Loading starts once per
 * view model, and the footer row either asks for older statements or shows a spinner while a load
 * runs.
 */
package uk.co.alviro.creditcard.feature_statements.ui.screens.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_statements.StatementsResourceIds
import uk.co.alviro.creditcard.feature_statements.StatementsStyleIds
import uk.co.alviro.creditcard.feature_statements.ui.composables.StatementExpandableYearView
import uk.co.alviro.creditcard.feature_statements.ui.model.LocalStatementsListState
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsEvent
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsUiModel
import uk.co.alviro.creditcard.feature_statements.ui.screens.empty.NoStatementScreen
import uk.co.alviro.creditcard.feature_statements.viewmodels.StatementsViewModel

/**
 * The statements tab: the recent statements grouped by year, then, once asked for, the archived
 * ones after them; the empty message when there are none, and the error dialog, whose button loads
 * again, when loading fails.
 */
@Composable
fun StatementsStateScreen(viewModel: StatementsViewModel) {
    val context = LocalContext.current
    val event by viewModel.uiState.observeAsState()
    // Typed Map<*, *> so either success map can be stored; it starts empty, so until a success
    // event arrives the list branch shows only the footer row.
    val groups = remember { mutableStateOf<Map<*, *>>(emptyMap<String, List<StatementsUiModel>>()) }

    LaunchedEffect(viewModel) { viewModel.loadStatementDates() }
    // Keyed on event, so it runs on first composition and again on each change. Map plus keeps
    // existing keys in place, lets the newer map win on a shared key and appends new keys: {2024:
    // A, 2023: B} + {2023: C, 2022: D} gives {2024: A, 2023: C, 2022: D}.
    LaunchedEffect(event) {
        when (val current = event) {
            is StatementsEvent.OnSuccessStatementList -> groups.value = current.map
            is StatementsEvent.OnSuccessStatementOlderList -> groups.value = groups.value + current.map
            else -> Unit
        }
    }

    // Every event other than Refresh and Loading, null included, falls through to the list built
    // from groups.
    when (event) {
        StatementsEvent.Refresh -> NoStatementScreen(showNoStatementScreen = true)
        // Loading is the branch that carries the retry: its NoStatementScreen is told not to show
        // the empty message, and its positive button calls loadStatementDates again.
        StatementsEvent.Loading -> NoStatementScreen(
            showNoStatementScreen = false,
            onErrorPositiveButton = viewModel::loadStatementDates
        )
        else -> LazyColumn(
            state = LocalStatementsListState.current,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(StatementsResourceIds.screenBackground))
                .testTag("statementsList")
        ) {
            // One item per year, in the map's iteration order, so merged older years follow the
            // ones already shown; the key is shown through toString and its list is cast without
            // element checks.
            groups.value.forEach { (year, list) ->
                @Suppress("UNCHECKED_CAST")
                item {
                    StatementExpandableYearView(
                        year = year.toString(),
                        list = list as List<StatementsUiModel>,
                        openStatementPdfActionClick = { viewModel.onStatementClick(context, it) }
                    )
                }
            }
            item {
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
                    // A running load takes precedence over the button; with no load and the button
                    // disabled, the row stays empty but keeps its padding.
                    if (viewModel.isLoadingArchive || viewModel.isLoadingOlder) {
                        CircularProgressIndicator()
                    } else if (viewModel.isArchiveFabEnabled) {
                        TextButton(onClick = viewModel::showOlderStatements) {
                            Text(stringResource(StatementsStyleIds.olderStatements))
                        }
                    }
                }
            }
        }
    }
}
