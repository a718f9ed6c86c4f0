/*
 * Provides creditCardImagePreview as a singleton (Composer?, Int) -> Unit with no fields, so one
 * instance can be reused across compositions.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object CreditCardImagePreviewLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The integer key, p2 as the changed value, -1 and the info text reach
                // traceEventStart only while tracing is on. Normal runs pay just the check.
                traceEventStart(-1223628832, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$CreditCardImagePreviewDefaultGroupCreditCardImagePreviewKt.lambda-1.<anonymous> (CreditCardImagePreviewDefaultGroupCreditCardImagePreview.kt:14)")
            }
            creditCardImagePreview(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
