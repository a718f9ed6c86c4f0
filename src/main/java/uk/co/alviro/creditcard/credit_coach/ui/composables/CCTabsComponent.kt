/*
 * Draws a fixed-height white tab row whose labels come from string resource ids, with the
 * indicator and label colors driven by the caller's selectedIndex. A tap launches a coroutine that
 * calls onTabChange when the tapped tab differs from selectedIndex, then animates a local pager
 * state to that tab. The pager's current page feeds only the row's selectedTabIndex. Three
 * previews render two tabs with different starting selections.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import styles.FaqItem
import palette.AppColors
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

@Composable
fun CCTabsComponent(
    selectedIndex: Int = 0,
    onTabChange: () -> Unit,
    tabsList: List<Int>
) {
    // The page count is fixed at two whatever the size of tabsList, and initialPage is read only
    // when the state is first remembered, so a later change to selectedIndex does not move it.
    val pagerState = rememberPagerState(
        initialPage = selectedIndex,
        pageCount = { 2 }
    )
    val scope = rememberCoroutineScope()

    // The indicator sits at tabPositions[selectedIndex], so selectedIndex must be a valid index
    // into tabsList; for example, selectedIndex 2 with two tabs fails when indexing.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        backgroundColor = Color.White,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = colorResource(CreditCoachColors.selectedTabColor)
            )
        }
    ) {
        // Each tabsList entry is a string resource id, resolved once for the test tag and once for
        // the label; the selected flag and the label color both follow selectedIndex, not the
        // pager.
        tabsList.forEachIndexed { index, title ->
            val selected = selectedIndex == index
            Tab(
                selected = selected,
                onClick = {
                    scope.launch {
                        // onTabChange receives no index, so the caller learns only that a
                        // different tab was tapped; tapping the current tab skips the callback but
                        // still scrolls.
                        if (index != selectedIndex)
                            onTabChange()
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier.testTag(stringResource(title)),
                text = {
                    Text(
                        text = stringResource(title),
                        style = FaqItem.tabTextStyle().copy(
                            color = if (selectedIndex == index) colorResource(
                                CreditCoachColors.selectedTabColor
                            ) else AppColors.unselectedTextColor(),
                            letterSpacing = 0.02.em
                        )
                    )
                }
            )
        }
    }
}

@Preview
@Composable
fun CCTabsDefaultPreview() {
    // Omits selectedIndex, so it falls back to the default 0 and renders the same as the first-tab
    // preview.
    val tabs = listOf(CreditCoachStrings.tabOne, CreditCoachStrings.tabTwo)

    CCTabsComponent(
        tabsList = tabs,
        onTabChange = {} // Empty lambda for onTabChange
    )
}

@Preview
@Composable
fun CCTabsFirstPreview() {
    val tabs = listOf(CreditCoachStrings.tabOne, CreditCoachStrings.tabTwo)

    CCTabsComponent(
        tabsList = tabs,
        onTabChange = {}, // Empty lambda for onTabChange
        selectedIndex = 0
    )
}

@Preview
@Composable
fun CCTabsSecondPreview() {
    val tabs = listOf(CreditCoachStrings.tabOne, CreditCoachStrings.tabTwo)

    // With selectedIndex 1, the indicator and the highlight color land on the second tab.
    CCTabsComponent(
        tabsList = tabs,
        onTabChange = {}, // Empty lambda for onTabChange
        selectedIndex = 1
    )
}
