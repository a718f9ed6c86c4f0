/*
 * Wraps creditCardImageFrozenPreview in a shareable singleton of arity 2. invoke checks the
 * changed mask, then either skips the group or runs the preview inside a trace section.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object CreditCardImageFrozenPreviewLambda : Lambda<Unit>(arity = 2), (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing changed and skipping is allowed: jump to the end of the group
        if ((p2 and 0xb) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Trace start and trace end each check isTraceInProgress on their own. The end
                // comes after the preview returns, so the recorded section covers the preview
                // call.
                traceEventStart(-859665696, p2, -1, "uk.co.alviro.library_compose_widgets.composables.other.ComposableSingletons\$CreditCardImageFrozenPreviewDefaultGroupCreditCardImageFrozenPreviewKt.lambda-1.<anonymous> (CreditCardImageFrozenPreviewDefaultGroupCreditCardImageFrozenPreview.kt:14)")
            }
            creditCardImageFrozenPreview(p1, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
