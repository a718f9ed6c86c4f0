/*
 * Empty composable body kept as one shared instance; running it only wraps itself in a trace
 * section while tracing is active, otherwise the composer skips its group.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit

/** ComposableSingletons$SubcomposeLayoutKt.lambda-1 (kotlin.jvm.functions.Function2) */
internal object SubcomposeLayoutLambda1 : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // Skips only if changed and 11 equals 2 and the composer is skipping; changed 2 gives 2 and
    // may skip, while changed 3 gives 3 and always runs.
    if (changed and 11 != 2 || !composer!!.skipping) {
      if (isTraceInProgress())
          traceEventStart(
              -1741544742,
              changed,
              -1,
              "androidx.compose.ui.layout.ComposableSingletons" +
                  "\$SubcomposeLayoutKt.lambda-1.<anonymous> (SubcomposeLayout.kt:457)"
          )

      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  }
}
