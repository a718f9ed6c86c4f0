/*
 * Shows a two-tab screen that switches between the transactions list and the statements list, with
 * the starting tab chosen by the caller's flag. The container builds (isDefault, title) pairs and
 * passes them to TabRowView, which keeps the selected index as local Compose state. Each tab's
 * content gets its own LazyListState through a composition local, so each list keeps its own
 * scroll state.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.alviro.creditcard.feature_statements.ui.model.LocalStatementsListState
import uk.co.alviro.creditcard.feature_statements.ui.screens.list.StatementsStateScreen
import uk.co.alviro.creditcard.feature_transactions.Colors
import uk.co.alviro.creditcard.feature_transactions.Strings
import uk.co.alviro.creditcard.feature_transactions.model.LocalTransactionsListState
import uk.co.alviro.creditcard.feature_transactions.ui.screens.list.TransactionListScreen

@Composable
fun TransactionStatementContainerScreen(
    openStatementByDefault : Boolean
) {
    // Exactly one pair is true, so the true flag picks the starting tab: openStatementByDefault =
    // true gives [(false, transactions), (true, statements)] and starts on index 1.
    TabRowView(
        listOf(
            Pair(!openStatementByDefault , stringResource(Strings.transactionsTab)),
            Pair(openStatementByDefault , stringResource(Strings.statementsTab))
        ))
}

@Composable
fun TabRowView(tabTitleList: List<Pair<Boolean, String>>) {
    // Gives -1 if no pair is flagged true.
    val selectedIndex = tabTitleList.indexOfFirst { it.first }
    // Both -1 and 0 map to tab 0. remember has no keys, so this initial value is read only on
    // first composition, and a later change to the flags does not move the selection.
    var selectedTabIndex by remember { mutableStateOf(if(selectedIndex>0) selectedIndex  else 0) }
    // These states live above the when-branch, so a list keeps its scroll position when its tab
    // leaves composition and comes back.
    val listState1 = rememberLazyListState()
    val listState2 = rememberLazyListState()
    Column(
        verticalArrangement = Arrangement.Top) {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.White,
            contentColor = colorResource(id = Colors.selectedTab),
        ) {
            // Text colour is set per tab: the selected tab uses selectedTab and every other tab
            // uses unselectedTab.
            tabTitleList.forEachIndexed { index, it ->
                val unselectedColor =  if (selectedTabIndex == index)
                    colorResource(id = Colors.selectedTab) else
                    colorResource(id = Colors.unselectedTab)
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = { selectedTabIndex = index },
                    text = {
                        Text(
                            text = it.second,
                            color = unselectedColor,
                            style = MaterialTheme.typography.subtitle1,
                        )
                    }
                )
            }
        }
        // weight(1f) lets the content fill the height left under the tab row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // Only indices 0 and 1 have content, so this order must match the pair order built by
            // TransactionStatementContainerScreen.
            when (selectedTabIndex) {
                0 -> CompositionLocalProvider(
                    LocalTransactionsListState provides listState1
                ) {
                    // hiltViewModel() gets the ViewModel from the current ViewModelStoreOwner.
                    TransactionListScreen(hiltViewModel())
                }
                1 -> CompositionLocalProvider(
                    LocalStatementsListState provides listState2
                ) {
                    StatementsStateScreen(hiltViewModel())
                }
            }
        }
    }
}
