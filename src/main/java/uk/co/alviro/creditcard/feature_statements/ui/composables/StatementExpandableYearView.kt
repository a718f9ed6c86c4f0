/*
 * Renders one year's statements as a collapsible section: a tappable year header flips a locally
 * remembered flag, and that flag shows or hides an animated, rounded white card listing one row
 * per statement. Each row passes its StatementsUiModel back through openStatementPdfActionClick,
 * so the caller decides what opening a statement does. Rows whose archivedStatementsModel is set
 * get a different accessibility click label, but every row calls the same callback.
 */
package uk.co.alviro.creditcard.feature_statements.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.feature_statements.R
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsUiModel

@Composable
fun StatementExpandableYearView(
    year: String,
    list: List<StatementsUiModel>,
    openStatementPdfActionClick: (StatementsUiModel) -> Unit
) {
    // The section starts expanded. The flag is held with remember and no key, so it survives
    // recomposition but resets whenever this year's view leaves the composition.
    val isExpanded = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.statements_background))
    ) {

        // The whole full-width header box is the click target, so tapping anywhere beside the year
        // text also toggles the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded.value = !isExpanded.value }
        ) {
            // Using the year string as the test tag means tests can find each header by the year
            // it shows.
            Text(
                modifier = Modifier
                    .padding(top = 17.dp, bottom = 5.dp)
                    .testTag(year),
                text = year,
                color = colorResource(R.color.statements_year_text),
                fontWeight = FontWeight.Bold,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
        }

        // The clip is applied to the animated container, so the white card keeps its 10dp rounded
        // corners while it expands and collapses.
        AnimatedVisibility(
            visible = isExpanded.value,
            modifier = Modifier.clip(shape = RoundedCornerShape(10.dp))
        ) {
            // This test tag is formatted from a string resource with the year, which gives each
            // year's list its own tag.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .testTag(
                        stringResource(R.string.statements_year_list_test_tag, year)
                    )
            ) {
                // Rows appear in the order of the given list; an empty list leaves an empty white
                // card under the header.
                list.forEach {
                    // This text becomes the click action label announced by accessibility
                    // services; it does not change what happens on click.
                    val actionLabel = if (it.archivedStatementsModel != null) {
                       "view statement pdf"
                    } else {
                       "view statement details"
                    }

                    Column {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(enabled = true, actionLabel) {
                                    openStatementPdfActionClick(it)
                                },
                        ) {
                            Text(
                                modifier = Modifier
                                    .align(Alignment.CenterStart)
                                    .padding(start = 16.dp, top = 10.dp, bottom = 10.dp)
                                    .clearAndSetSemantics {
                                        // Clearing the text's own semantics and replacing them
                                        // lets screen readers hear the month and year together,
                                        // for example "March 2023" when statementMonth is "March"
                                        // and statementYear is "2023".
                                        this.contentDescription =
                                            "${it.statementMonth} ${it.statementYear}"
                                    }
                                    .testTag(it.statementYear + it.statementMonth),
                                text = it.statementMonth,
                                color = Color.Black,
                                fontWeight = FontWeight.Bold,
                                fontSize = 17.sp,
                                lineHeight = 22.sp,
                            )

                            Image(
                                // Decorative icon, hidden from accessibility services
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(16.dp)
                                    .testTag(it.statementMonth)
                                    .clearAndSetSemantics { },
                                painter = painterResource(
                                    R.drawable.ic_statement_open
                                ),
                                contentDescription = it.statementMonth,
                                colorFilter = ColorFilter.tint(
                                    colorResource(R.color.statements_icon_tint)
                                )
                            )
                        }

                        // The divider takes the page background colour, so it reads as a thin gap
                        // between rows; it is drawn after every row, including the last one.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp),
                            color = colorResource(R.color.statements_background),
                        )
                    }
                }
            }
        }

    }

}
