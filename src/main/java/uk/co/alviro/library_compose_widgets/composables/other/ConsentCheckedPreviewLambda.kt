/*
 * Adapts consentCheckedPreview into a stateless singleton of type (Composer?, Int) -> Unit. Each
 * call either skips its group or renders the preview between optional trace markers.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object ConsentCheckedPreviewLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(229928544, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$ConsentCheckedPreviewDefaultGroupConsentCheckedPreviewKt.lambda-1.<anonymous> (ConsentCheckedPreviewDefaultGroupConsentCheckedPreview.kt:14)")
            }
            consentCheckedPreview(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
