/*
 * Turns instalment plans into display items. groupPlans maps each plan to an InstalmentPlanItem
 * holding formatted amounts, a status label, an icon and the share still owed, then sorts the
 * items by date and groups them. statusCode sets both the item's status number and its icon, and
 * percentRemaining supplies the share value. formatPlanSummary renders one such item into a
 * localised summary string.
 */
package plans.mapping

import android.content.Context
import model.InstalmentPlan
import model.InstalmentPlanItem
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansDrawableResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.data.model.PlanStatus
import util.DateComparisons

abstract class InstalmentPlanMapper {

    companion object {

        /**
         * The six values are passed by position, so the plan_summary resource's placeholders must
         * follow this order: status, plan number, instalment, paid, total, rate.
         */
        fun formatPlanSummary(context: Context, planStatus: String, planDetails: InstalmentPlanItem): String {
            return context.getString(
                InstalmentPlansStringResourceIds.plan_summary,
                planStatus,
                planDetails.planNumber(),
                planDetails.instalmentAmount(),
                planDetails.paidAmount(),
                planDetails.totalAmount(),
                planDetails.rate()
            )
        }

        // Share of the total still outstanding; 0 when it cannot be computed
        private fun percentRemaining(plan: InstalmentPlan): Float {
            // Computes (total - paid) / total; for example, a total of 200 and paid of 50 give 150
            // / 200 = 0.75. A null total yields null, and paidAmount must be non-null whenever
            // totalAmount is, because of the !!.
            val remaining = plan.totalAmount()?.let { it - plan.paidAmount()!!  }?.div(plan.totalAmount()!!)


            // A zero total gives NaN or an infinity, which is replaced by the 0 fallback instead
            // of being formatted.
            return remaining?.takeIf { !it.isInfinite() && !it.isNaN() }
                ?.let { AmountFormatter.format(amount = it) }
                ?.toFloat() ?: 0.0F
        }

        /**
         * ACTIVE, COMPLETE and CANCELLED map to 1, 2 and 3, and any other status maps to 0.
         */
        private fun statusCode(status: PlanStatus) =
            when (status) {
                PlanStatus.ACTIVE -> 1
                PlanStatus.COMPLETE -> 2
                PlanStatus.CANCELLED -> 3
                else -> 0
            }

        /**
         * Sorting happens before groupBy, which keeps encounter order, so each group's list stays
         * ordered by sortDate.
         */
        fun groupPlans(plans: List<InstalmentPlan>): Map<Int, List<InstalmentPlanItem>> {
            // Null amounts, rate, remaining balance, date and description become empty strings
            // through orEmpty, so the item gets text for every field; dates use the pattern dd MMM
            // yyyy.
            return plans
                .map { plan ->
                    InstalmentPlanItem(
                        plan.id(),
                        statusCode(plan.status()),
                        when (plan.status()) {
                            PlanStatus.ACTIVE -> InstalmentPlansStringResourceIds.plan_status_active
                            PlanStatus.COMPLETE -> InstalmentPlansStringResourceIds.plan_status_complete
                            PlanStatus.CANCELLED -> InstalmentPlansStringResourceIds.plan_status_cancelled
                            else -> InstalmentPlansStringResourceIds.plan_status_other
                        },
                        plan.planNumber().toString(),
                        plan.instalmentAmount()
                            ?.let { it.formatCurrency() }
                            .orEmpty(),
                        plan.paidAmount()
                            ?.let { it.formatCurrency() }
                            .orEmpty(),
                        plan.totalAmount()
                            ?.let { it.formatCurrency() }
                            .orEmpty(),
                        plan.rate()
                            ?.let(AmountFormatter::format)
                            .orEmpty(),
                        plan.date()
                            ?.let { DateFormatter.format(it, "dd MMM yyyy") }
                            .orEmpty(),
                        when (statusCode(plan.status())) {
                            // Only codes 1 and 3 have their own icons; complete plans and all
                            // other plans share the default icon.
                            1 -> InstalmentPlansDrawableResourceIds.ic_plan_active
                            3 -> InstalmentPlansDrawableResourceIds.ic_plan_cancelled
                            else -> InstalmentPlansDrawableResourceIds.ic_plan_default
                        },
                        percentRemaining(plan),
                        plan.status() == PlanStatus.ACTIVE,
                        remainingAmount = plan.remainingBalance?.formatCurrency().orEmpty(),
                        description = plan.description.orEmpty()
                    )
                }
                .sortedWith(Comparator { a, b -> DateComparisons.compareValues(a.sortDate(), b.sortDate()) })
                .groupBy { it.statusGroup() }
        }

    }

}
