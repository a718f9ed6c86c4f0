/*
 * Shared composable body with no content: when it runs it only opens and closes a trace section if
 * tracing is on, and otherwise it tells the composer to skip to its group end.
 */
package androidx.compose.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.Unit

/** ComposableSingletons$Wrapper_androidKt.lambda-1 (kotlin.jvm.functions.Function2) */
internal object WrapperAndroidLambda1 : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // When changed and 11 is not 2, composer is never read here; for example, changed 6 gives 2
    // and then defers to composer.skipping.
    if (changed and 11 != 2 || !composer!!.skipping) {
      if (isTraceInProgress())
          traceEventStart(
              -1759434350,
              changed,
              -1,
              "androidx.compose.ui.platform.ComposableSingletons" +
                  "\$Wrapper_androidKt.lambda-1.<anonymous> (Wrapper.android.kt:110)"
          )

      if (isTraceInProgress()) traceEventEnd()
    } else composer.skipToGroupEnd()
  }
}
