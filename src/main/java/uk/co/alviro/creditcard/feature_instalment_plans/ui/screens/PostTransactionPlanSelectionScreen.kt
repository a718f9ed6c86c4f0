/*
 * Shows a list of plan terms, lets the user pick one, and enables a continue button once a term is
 * picked. The caller supplies the list and the back and continue callbacks. The screen keeps only
 * the chosen id in local state. A tap on a row writes that row's id into the state, which
 * recomposes every row's selected flag and the footer's enabled flag. The continue callback takes
 * no argument, so the chosen id is not passed out of this composable.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import colors.SectionTitleColor
import model.PlanTerm
import uk.co.alviro.creditcard.feature_instalment_plans.R
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlanTermItem
import uk.co.alviro.library_compose_widgets.composables.footers.FooterButtonWithInfoText
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ScreenBackgroundColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The chosen term is kept here only as an id. Because remember is keyed on planTermList, a new list
 * resets it to the term flagged as selected in that list, if any.
 */
@Composable
internal fun PostTransactionPlanSelectionScreen(
    onBackArrowClickAction: () -> Unit = {},
    planTermList: List<PlanTerm> = emptyList(),
    onContinueClick: () -> Unit = {},
) {
    // Starts with the term that is flagged as selected, if any
    val selectedTerm = remember(planTermList) { mutableStateOf(planTermList.firstOrNull { it.isSelected }?.id) }
    Column(modifier = Modifier.fillMaxSize().background(ScreenBackgroundColor)) {
        Toolbar(
            title = stringResource(R.string.plan_selection_toolbar_title),
            action = onBackArrowClickAction,
        )
        // Background comes before padding in the chain, so the white fill also covers the 16dp
        // padded area around the heading texts.
        Column(modifier = Modifier.background(Color.White).padding(16.dp).fillMaxWidth()) {
            Text(
                text = stringResource(R.string.plan_selection_heading),
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(R.string.plan_selection_subheading), style = MaterialTheme.typography.body2)
        }
        Text(
            text = stringResource(R.string.plan_terms_section_title),
            style = MaterialTheme.typography.subtitle1.copy(color = SectionTitleColor),
            modifier = Modifier.padding(16.dp)
        )
        // Weight 1 gives the list all the height left after the toolbar, header, section title and
        // footer, so the footer stays at the bottom and the terms scroll inside the remaining
        // space.
        LazyColumn(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp)
        ) {
            // Rows are matched by id, so two terms sharing an id would both show as selected after
            // one tap.
            items(planTermList) { planTerm ->
                PlanTermItem(
                    isSelected = selectedTerm.value == planTerm.id,
                    onClick = { selectedTerm.value = planTerm.id },
                    title = planTerm.headline,
                    subTitle = planTerm.description
                )
            }
            // The 16dp arrangement gap plus this 16dp spacer leaves 32dp below the last term.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // The button is disabled while no id is held, such as with an empty list or with no term
        // flagged, and it becomes enabled on the first tap.
        FooterButtonWithInfoText(
            buttonText = stringResource(R.string.continue_button_label),
            onCtaClick = onContinueClick,
            isEnabled = selectedTerm.value != null
        )
    }
}

@Preview
@Composable
private fun PostTransactionPlanSelectedPreview() {
    ComposableTheme(
        theme = themeFor()
    ) {
        // With the default arguments, the list is empty, so no rows render and the continue button
        // is disabled.
        PostTransactionPlanSelectionScreen()
    }
}

@Preview
@Composable
private fun PostTransactionPlanNotSelectedPreview() {
    ComposableTheme(
        theme = themeFor()
    ) {
        // This makes the same call as the other preview, so both render the same empty state.
        PostTransactionPlanSelectionScreen()
    }
}
