/*
 * Holds one composable lambda for the search bar, so it is created once and reused instead of
 * being rebuilt at each composition. When invoked, it either renders SearchBarWidget or, when
 * skipping is allowed, jumps past its group.
 */
package uk.co.alviro.library_compose_widgets.composables.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal object `ComposableSingletons$SearchBarWidgetKt` {
  @JvmField
  val `lambda-1`: Function2<Composer, Int, Any?> =
      composableLambdaInstance(1868873598, false) { composer: Composer, key: Int ->
        if (key and 0b1011 != 0b0010 || !composer.skipping) {
          if (isTraceInProgress()) {
            traceEventStart(1868873598, key, -1, "uk.co.alviro.library_compose_widgets.composables.search.ComposableSingletons\$SearchBarWidgetKt.lambda-1.<anonymous> (SearchBarWidget.kt:98)")
          }

          SearchBarWidget({ }, null, null, null, null, false, 0L, composer, 6, 126)

          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
}
