/*
 * Holds consentUncheckedPreview as a stateless singleton composable function, so callers share one
 * instance. Invoking it skips or renders, and it traces only while a trace is recording.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object ConsentUncheckedPreviewLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-571725984, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$ConsentUncheckedPreviewDefaultGroupConsentUncheckedPreviewKt.lambda-1.<anonymous> (ConsentUncheckedPreviewDefaultGroupConsentUncheckedPreview.kt:14)")
            }
            consentUncheckedPreview(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
