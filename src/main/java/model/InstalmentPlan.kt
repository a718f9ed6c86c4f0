package model

import uk.co.alviro.creditcard.feature_instalment_plans.data.model.PlanStatus

/**
 * One instalment plan as the mobile API sends it (instalmentplans): amounts in pounds, the interest
 * as a percentage, the application date as "yyyy-MM-dd". [totalAmountRepaid] is what has been repaid
 * so far and [remainingBalance] what is still owed, so the plan's total is their sum.
 */
data class InstalmentPlan(
    val planId: String,
    val status: PlanStatus,
    val planLength: Int? = null,
    val planInterestPercentage: Double? = null,
    val monthlyRepayment: Double? = null,
    val remainingBalance: Double? = null,
    val totalAmountRepaid: Double? = null,
    val currentAPR: Double? = null,
    val applicationDate: String? = null,
    val description: String? = null,
) {
    val id: String get() = planId

    fun id(): String = planId

    fun status(): PlanStatus = status

    /** The plan's length in months. */
    fun planNumber(): Int? = planLength

    fun instalmentAmount(): Double? = monthlyRepayment

    fun paidAmount(): Double? = totalAmountRepaid ?: 0.0

    fun totalAmount(): Double? = remainingBalance?.let { it + (totalAmountRepaid ?: 0.0) }

    fun rate(): Double? = planInterestPercentage

    fun date(): String? = applicationDate
}
