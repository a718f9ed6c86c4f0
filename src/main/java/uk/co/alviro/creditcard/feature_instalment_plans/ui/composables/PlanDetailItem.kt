/*
 * Renders one label and value row of plan details through LineItemBoldValue. Accessibility
 * services get a spoken description made by formatting a string resource with the label and value.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItemBoldValue
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The talkBackStringRes resource receives label then value as its two format arguments, so a
 * replacement resource must expect them in that order.
 */
@Composable
internal fun PlanDetailItem(
    label: String,
    value: String,
    @StringRes talkBackStringRes: Int = InstalmentPlansStringResourceIds.resourceId2,
) =
    LineItemBoldValue(
        label = label,
        value = value,
        lineItemContentDescription = stringResource(talkBackStringRes, label, value),
    )

@Composable
private fun PlanDetailItemPreview() = ComposableTheme(themeFor()) {
    // Upper-cases the label at run time, so the preview shows "*TOTAL CHARGES".
    PlanDetailItem(
        label = "*total charges".uppercase(),
        value = "£16.98",
    )
}
