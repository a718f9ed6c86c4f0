/*
 * Holds one composable lambda, created once with this object, that renders InstalmentPlansNavHost
 * as a navigation destination's content and wraps it in composition trace events while tracing is
 * active.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry

object ComposableSingletonsMainNavHostKt {
  /**
   * The key given here is the same one passed to traceEventStart below, which ties the trace
   * events to this lambda.
   */
  val lambda1: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(
      1410809780, false, ComposableSingletonsMainNavHostKt::instalmentPlansContent)

  private fun instalmentPlansContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int,
  ): Unit {
    // Composition tracing hooks
    if (isTraceInProgress()) {
      traceEventStart(1410809780, changed, -1, "uk.co.alviro.creditcard.feature_instalment_plans.navigation.ComposableSingletons\$MainNavHostKt.lambda-1.<anonymous> (MainNavHost.kt:23)")
    }

    // Only the composer and a changed value of 0 come from this call, and the scope and back stack
    // entry are left unused.
    InstalmentPlansNavHost(null, null, composer, 0, 3)

    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
