/*
 * Holds fixed composable lambdas that draw the plan term, plan detail and plan list items with
 * literal arguments, one object per item composable, so each lambda is built once when its object
 * is first used and then reused.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import instalments.InstalmentPlanItem
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansDrawableResourceIds

object `ComposableSingletons$PlanTermItemKt` {

	/**
	 * Draws the term row in its selected state; lambda-2 below draws the same row with isSelected
	 * false.
	 */
	val `lambda-1`: @Composable () -> Unit = {
		PlanTermItem(
			isSelected = true,
			term = "3 months of £xx.xx",
			interestRate = "£xx.xx + £xx.xx interest (XX% PA)",
		)
	}

	val `lambda-2`: @Composable () -> Unit = {
		PlanTermItem(
			isSelected = false,
			term = "6 months of £xx.xx",
			interestRate = "£xx.xx + £xx.xx interest (XX% PA)",
		)
	}
}

object `ComposableSingletons$PlanDetailItemKt` {

	val `lambda-1`: @Composable () -> Unit = {
		PlanDetailItem("Monthly Instalment Payment", "£29.16")
	}
}

object `ComposableSingletons$PlanListItemKt` {

	val `lambda-1`: @Composable () -> Unit = {
		PlanListItem(
			InstalmentPlanItem(
				"1",
				1,
				0,
				"3",
				"£400",
				"£800",
				"",
				"23",
				"31 Aug 2024",
				InstalmentPlansDrawableResourceIds.plan_icon,
				0.0f,
				false,
				null,
			),
			"Instalment plan",
		)
	}
}
