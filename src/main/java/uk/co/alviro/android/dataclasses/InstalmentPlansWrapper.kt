package uk.co.alviro.android.dataclasses

import model.InstalmentPlan

/** The envelope of the customer's instalment plans (instalmentplans). */
data class InstalmentPlansWrapper(val status: String?, override val data: List<InstalmentPlan>) : InitialResponse

/** The envelope of one plan, as a cancel request answers it (instalmentplans/{id}/cancel). */
data class InstalmentPlanWrapper(val status: String?, override val data: InstalmentPlan) : InitialResponse

/** The envelope of the plans' totals (instalmentplans/summary). */
data class InstalmentPlanSummaryWrapper(val status: String?, override val data: InstalmentPlanSummary) : InitialResponse

/** How many plans the customer has, what they still owe on them and what they pay a month, in pounds. */
data class InstalmentPlanSummary(val numberOfPlans: Int, val totalRemaining: Double, val monthlyPayment: Double)
