/*
 * Lays out a credit account summary: the balance and available-to-spend values side by side, a
 * progress bar driven by balancePercentage, and a centred credit-limit line. All text values
 * arrive already formatted and are only placed into labels or string resources. The bar value
 * lives in remembered state that starts at 0 and is set by a LaunchedEffect keyed on
 * balancePercentage. animateFloatAsState then eases the shown value from its old position to the
 * new one over one second. Two previews render the widget with the same sample data.
 */
package uk.co.alviro.library_compose_widgets.composables.accountdetails

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import res.Strings
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.CreditLimitTextColor
import uk.co.alviro.library_compose_widgets.theme.ProgressTrackColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Account details widget.
 *
 * @param modifier Modifier for this container.
 * @param balance The balance.
 * @param balanceInfoClick User clicked on the balance info icon.
 * @param availableToSpend The amount available to spend.
 * @param balancePercentage Target value of the progress indicator.
 * @param creditLimit The total credit limit.
 */
@Composable
fun AccountDetails(
    modifier: Modifier = Modifier,
    balance: String,
    balanceInfoClick: () -> Unit,
    availableToSpend: String,
    balancePercentage: Float,
    creditLimit: String
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Both value columns take weight 2f, so they split the width left after the spacer
        // equally, and only the balance column gets an info click action.
        Row {
            LabelAndValueWithInfoIcon(
                modifier = Modifier.weight(2f),
                label = stringResource(id = Strings.balance_label),
                value = balance,
                contentDescription = stringResource(
                    id = Strings.balance_content_description, balance
                ),
                iconDescription = stringResource(
                    id = Strings.balance_info_content_description
                ),
                infoClickAction = balanceInfoClick
            )

            // The spacer has no weight, so it is measured first and takes 20% of the row's width:
            // on a 360dp row that is 72dp, leaving 144dp for each weighted column.
            Spacer(modifier = Modifier.fillMaxWidth(0.2f))

            // No iconDescription or infoClickAction is passed, so this column uses the component's
            // defaults for them.
            LabelAndValueWithInfoIcon(
                modifier = Modifier.weight(2f),
                label = stringResource(id = Strings.available_to_spend_label),
                value = availableToSpend,
                contentDescription = stringResource(
                    id = Strings.available_to_spend_content_description, availableToSpend
                ),
            )
        }

        // Held in remember so that a recomposition does not reset it to 0f, and only the
        // LaunchedEffect below writes to it.
        val percentageState = remember {
            mutableFloatStateOf(0f)
        }
        // Follows the state as its target, and each new target starts a 1000 ms FastOutSlowIn
        // tween from the value currently shown, for example from 0.5 to 0.8 after an update.
        val animatedPercentage by animateFloatAsState(
            targetValue = percentageState.floatValue,
            animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing)
        )

        // Progress is a fraction of the track, so 0.5f fills half of it. Padding comes before the
        // clip, so only the 12dp track itself gets the rounded ends.
        LinearProgressIndicator(
            progress = animatedPercentage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 14.dp, end = 16.dp)
                .clip(shape = CircleShape)
                .height(12.dp),
            color = MaterialTheme.colors.secondary,
            backgroundColor = ProgressTrackColor
        )

        // Starts at 0 so the bar animates up to the given value
        LaunchedEffect(balancePercentage) {
            // Runs after the first composition and again only when balancePercentage changes, so
            // recomposing with the same value starts no new animation.
            percentageState.floatValue = balancePercentage
        }

        // creditLimit is passed as a format argument to the credit_limit_text resource, so the
        // wording around the amount comes from resources.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 14.dp, end = 16.dp),
            text = stringResource(id = Strings.credit_limit_text, creditLimit),
            style = MaterialTheme.typography.button,
            color = CreditLimitTextColor,
        )
    }
}

/**
 * Sample amounts are passed as preformatted strings, and 0.5f fills half the bar once the
 * animation ends.
 */
@Preview
@Composable
fun AccountDetailsPreview() {
    ComposableTheme(themeFor()) {
        AccountDetails(
            balance = "£1,000.00",
            balanceInfoClick = {},
            availableToSpend = "£500.00",
            balancePercentage = 0.5f,
            creditLimit = "£1,500.00"
        )
    }
}

@Preview
@Composable
fun AccountDetailsNarrowScreenPreview() {
    ComposableTheme(themeFor()) {
        AccountDetails(
            balance = "£1,000.00",
            balanceInfoClick = {},
            availableToSpend = "£500.00",
            balancePercentage = 0.5f,
            creditLimit = "£1,500.00"
        )
    }
}
