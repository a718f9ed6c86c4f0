/*
 * Implements a Composer-taking function that draws SearchBarWidgetPreview, using the same
 * skip-or-render pattern as the search bar lambda. Because it is an object, one instance serves
 * every caller.
 */
package uk.co.alviro.library_compose_widgets.composables.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object SearchBarWidgetPreviewLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Renders when the masked changed bits differ from 0b0010 or the composer cannot skip.
        // Otherwise skipToGroupEnd keeps the previous output in place.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1695527086, changed, -1,
                    "uk.co.alviro.library_compose_widgets.composables.search.ComposableSingletons\$SearchBarWidgetPreviewDefaultGroupSearchBarWidgetPreviewKt.lambda-1.<anonymous> (SearchBarWidgetPreviewDefaultGroupSearchBarWidgetPreview.kt:14)")
            }

            SearchBarWidgetPreview(composer, 0)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
