/*
 * Holds one reusable composable lambda that draws InstalmentPlanDetailScreen for a single
 * hard-coded InstalmentPlanItem, passing null for the navigate-up callback, the nav controller and
 * the shared transition scope. The lambda is created once and kept in a static field. Each time it
 * is invoked, it either skips to the end of its group or draws the screen, with trace start and
 * end events around it only while tracing is active.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import model.InstalmentPlanItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansDrawableResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds

object ComposableSingletonsInstalmentPlanDetailedScreenKt {
    /**
     * Built once when the object loads. The same key number goes to composableLambdaInstance and
     * traceEventStart, so the trace events match this lambda.
     */
    @JvmField
    val `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -164023950,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -164023950,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.ComposableSingletons\$InstalmentPlanDetailedScreenKt.lambda-1.<anonymous> (InstalmentPlanDetailedScreen.kt:215)"
                )
            }

            InstalmentPlanDetailScreen(
                item = InstalmentPlanItem(
                    id = "ID123",
                    currentMonth = 1,
                    totalMonth = InstalmentPlansStringResourceIds.resourceId7,
                    dueAmount = "9",
                    nextInstalment = "£50.00",
                    originalAmount = "£200.00",
                    outstandingAmount = "£100.00",
                    interestRate = "9.3",
                    endDate = "03 Jun 2024",
                    accountDrawableId = InstalmentPlansDrawableResourceIds.resourceId1,
                    loadingProgress = 0.4f,
                    isOverdue = true

                ),
                onNavigateUpClicked = null,
                navController = null,
                sharedTransitionScope = null,
                composer,
                0,
                14
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
