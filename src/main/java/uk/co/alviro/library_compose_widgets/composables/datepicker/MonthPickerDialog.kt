/*
 * Shows a modal month-and-year picker limited to a range from a minimum month and year to a
 * maximum one, and reports the choice as text such as "Aug 2023". MonthPickerDialog keeps three
 * pieces of remembered state: the selected month label, the selected year and whether the OK
 * button is enabled. Every arrow or month click first updates month or year and then recomputes
 * the enabled flag through isMonthSelectable, so OK reflects the current pick only because each
 * handler refreshes it. Cancel and dialog dismissal call dismissDialog, while OK passes the joined
 * month and year to confirmButtonCLicked.
 */
package uk.co.alviro.library_compose_widgets.composables.datepicker

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import java.util.Locale
import theme.R

/**
 * Months are passed 1-based, but isMonthSelectable takes a zero-based index. A currentMonth
 * outside 1..12 makes the initial list lookup throw. A starting date outside the range still opens
 * the dialog, with OK disabled until a valid month and year are chosen.
 */
@Composable
internal fun MonthPickerDialog(
    currentMonth: Int, //Jan - 1, Dec - 12
    currentYear: Int,
    maxMonth: Int,
    maxYear: Int,
    minMonth: Int,
    minYear: Int,
    confirmButtonCLicked: (String) -> Unit,
    dismissDialog: () -> Unit,
) {

    // The labels are in calendar order, so a label's index is its zero-based month number. indexOf
    // on the selected label recovers that number for range checks, and the labels also appear in
    // the confirmed string and in the test tags.
    val months = listOf(
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "Jun",
        "Jul",
        "Aug",
        "Sep",
        "Oct",
        "Nov",
        "Dec"
    )

    // The selected month is kept as its label rather than a number, so currentMonth 8 starts it at
    // "Aug". remember has no keys, so a later change to currentMonth does not reset it.
    var month by remember { mutableStateOf(months[currentMonth - 1]) }
    // Starts at currentYear even if that lies outside minYear..maxYear, and the arrows below only
    // move it toward or within that range.
    var year by remember { mutableStateOf(currentYear) }

    // One interaction source is shared by both arrows and all month chips, and indication is null
    // on each, so no ripple or press effect is drawn.
    val interactionSource = remember { MutableInteractionSource() }

    // Decides whether OK can be pressed. It is computed once from the starting month and year and
    // then rewritten by every click handler, because nothing else recomputes it when month or year
    // changes.
    val enabled = remember {
        mutableStateOf(
            isMonthSelectable(currentMonth - 1, currentYear, minYear, minMonth, maxYear, maxMonth)
        )
    }

    // Tapping outside or pressing back calls dismissDialog, and the dialog stays shown only while
    // the caller keeps composing it.
    Dialog(
        onDismissRequest = dismissDialog
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(top = 24.dp)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The year row is a left arrow, the year and a right arrow, and both arrows are the
            // same down-arrow icon turned 90 degrees in opposite directions.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // This is the previous-year arrow. The decrement is guarded, so the year never
                // goes below minYear, and at minYear a click only recomputes enabled. The check
                // reads year after the change, so moving from 2024 to 2023 with "Jul" selected and
                // minMonth 8 disables OK.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(90F)
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = year >= minYear,
                            onClick = {
                                if (year > minYear) year--
                                enabled.value =
                                    isMonthSelectable(
                                        months.indexOf(month),
                                        year,
                                        minYear,
                                        minMonth,
                                        maxYear,
                                        maxMonth
                                    )
                            }
                        ),
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    tint = colorResource(R.color.icon_tint),
                    contentDescription = stringResource(
                        R.string.previous_year
                    )
                )

                // Shows the year as it now stands and recomposes after each arrow click.
                Text(
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp
                        ),
                    text = year.toString(),
                    color = colorResource(R.color.primary),
                    style = MaterialTheme.typography.h6,
                    fontWeight = FontWeight.Bold
                )

                // This next-year arrow mirrors the previous one, and the year stops at maxYear.
                // With maxMonth 4 and "May" selected, going from 2025 to 2026 disables OK, since
                // May's index 4 exceeds 3.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(-90F)
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = year <= maxYear,
                            onClick = {
                                if (year < maxYear) year++
                                enabled.value =
                                    isMonthSelectable(
                                        months.indexOf(month),
                                        year,
                                        minYear,
                                        minMonth,
                                        maxYear,
                                        maxMonth
                                    )
                            }
                        ),
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    tint = colorResource(R.color.icon_tint),
                    contentDescription = stringResource(
                        R.string.next_year
                    )
                )

            }

            // A borderless card holds the month grid and carries the tag cardMYP for tests.
            Card(
                modifier = Modifier
                    .testTag(
                        tag = "cardMYP"
                    )
                    .padding(top = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                elevation = 0.dp
            ) {

                // FlowRow wraps the twelve fixed-width chips into as many lines as the dialog
                // width allows, spacing them 8 dp apart both ways.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(
                            tag = "FlowRow"
                        ),
                    mainAxisAlignment = MainAxisAlignment.Center,
                    mainAxisSpacing = 8.dp,
                    crossAxisAlignment = FlowCrossAxisAlignment.Center,
                    crossAxisSpacing = 8.dp
                ) {

                    // Every month chip is clickable, even outside the range. An out-of-range month
                    // can still be selected, but it leaves OK disabled.
                    months.forEach {

                        // The outer box fixes each chip at 72 by 36 dp and takes the click. Its
                        // test tag is lowercased with Locale.ROOT, so tags such as
                        // outer_box_month_aug stay the same under any device locale.
                        Box(
                            modifier = Modifier
                                .width(72.dp)
                                .height(36.dp)
                                .testTag(tag = "outer_box_month_${it.lowercase(Locale.ROOT)}")
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = {
                                        month = it
                                        enabled.value = isMonthSelectable(
                                            months.indexOf(month),
                                            year,
                                            minYear,
                                            minMonth,
                                            maxYear,
                                            maxMonth
                                        )
                                    }
                                )
                                .background(
                                    color = Color.Transparent
                                ),
                            contentAlignment = Alignment.Center
                        ) {

                            // Grows the highlight behind the selected month
                            val selectionSize by animateDpAsState(
                                targetValue = if (month == it) 72.dp else 0.dp,
                                animationSpec = tween(
                                    durationMillis = 500,
                                    easing = androidx.compose.animation.core.FastOutSlowInEasing
                                )
                            )

                            // The highlight's requested size animates between 0 and 72 dp, but the
                            // 36 dp high parent caps its height. When fully grown it fills the
                            // chip, and the 36 dp corner radius rounds it into a pill. Its color
                            // switches at once, so a deselected month turns transparent
                            // immediately and only the new selection's growth is seen.
                            Box(
                                modifier = Modifier
                                    .size(selectionSize)
                                    .testTag(
                                        tag = "box_month_${it.lowercase(Locale.ROOT)}"
                                    )
                                    .background(
                                        color = if (month == it) {
                                            colorResource(R.color.primary)
                                        } else {
                                            Color.Transparent
                                        },
                                        shape = RoundedCornerShape(36.dp)
                                    )
                            )

                            // The label is drawn after the highlight, so it sits on top. It is
                            // white on the primary color when selected and black otherwise.
                            Text(
                                text = it,
                                color = if (month == it) {
                                    Color.White
                                } else {
                                    Color.Black
                                },
                                style = MaterialTheme.typography.body1,
                                fontWeight = FontWeight.Normal
                            )

                        }

                    }

                }

            }


            // This action row is aligned to the end and shows Cancel, then OK.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {

                // Cancel only calls dismissDialog, so the chosen month and year are not reported.
                OutlinedButton(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .testTag(
                            tag = "outline_button_cancel"
                        ),
                    contentPadding = PaddingValues(8.dp),
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color.Transparent
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color.Transparent
                    ),
                    onClick = {

                        dismissDialog()

                    }
                ) {

                    Text(
                        text = stringResource(
                            R.string.cancel
                        ),
                        style = MaterialTheme.typography.button
                    )

                }

                // OK follows enabled, so it fires only when isMonthSelectable last approved the
                // pair. It sends month and year joined by a space, such as "Aug 2023", and does
                // not call dismissDialog itself.
                OutlinedButton(
                    modifier = Modifier
                        .testTag(
                            tag = "outline_button_okay"
                        ),
                    enabled = enabled.value,
                    contentPadding = PaddingValues(8.dp),
                    border = BorderStroke(
                        width = 1.dp,
                        color = Color.Transparent
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color.Transparent
                    ),
                    onClick = {

                        confirmButtonCLicked(
                            "$month $year"
                        )

                    }
                ) {

                    Text(
                        text = stringResource(
                            R.string.ok
                        ),
                        color = colorResource(R.color.primary)
                            .copy(
                                alpha = when {
                                    // The explicit color on this Text takes the place of the
                                    // button's own content color, so the disabled look comes from
                                    // halving the alpha here.
                                    enabled.value -> 1F
                                    else -> 0.5F
                                }
                            ),
                        style = MaterialTheme.typography.button
                    )

                }

            }

        }
    }
}

/**
 * The preview selects "Aug" 2023 within a range from Aug 2023 to Apr 2026, so the previous-year
 * arrow cannot move the year and OK starts enabled.
 */
@Preview(showSystemUi = true)
@Composable
fun MPDPreview() {
    MonthPickerDialog(
        currentMonth = 8,
        currentYear = 2023,
        maxMonth = 4,
        maxYear = 2026,
        minMonth = 8,
        minYear = 2023,
        confirmButtonCLicked = {

        },
        dismissDialog = {

        }
    )
}

// Whether the month at the given zero-based index may be picked in the selected year
fun isMonthSelectable(
    monthIndex: Int,
    selectedYear: Int,
    minYear: Int,
    minMonth: Int,
    maxYear: Int,
    maxMonth: Int
): Boolean {
    // minMonth and maxMonth are 1-based while monthIndex is zero-based, hence the minus one. With
    // the preview's range, Jul 2023 gives index 6, which is below 7 and fails, and Mar 2026 gives
    // 2, which is at most 3 and passes. Any month of 2024 passes because neither bound year
    // applies. If minYear equals maxYear both month bounds apply, and if minYear exceeds maxYear
    // nothing is selectable.
    return (selectedYear in minYear..maxYear) && // Valid only for years within minYear..maxYear
            (selectedYear != minYear || monthIndex >= minMonth - 1) && // Valid if month is greater or equal to min month
            (selectedYear != maxYear || monthIndex <= maxMonth - 1) // Valid if month is smaller or equal to max month
}
