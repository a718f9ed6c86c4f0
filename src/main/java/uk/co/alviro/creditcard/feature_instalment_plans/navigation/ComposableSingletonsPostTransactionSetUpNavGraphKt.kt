/*
 * Provides five prebuilt composable lambdas, one for each destination of the post-transaction
 * instalment setup flow: plan selection, plan summary, instalment information, successContent and
 * an error screen. Each field wraps a private content function whose AnimatedContentScope and
 * NavBackStackEntry parameters match a navigation destination's content signature. None of these
 * functions reads the entry, so no route arguments reach any of the screens. Each function
 * brackets its screen call with traceEventStart and traceEventEnd only while a trace is in
 * progress, and it reuses the key its lambda was registered with. The lambdas are built once with
 * the object, so every composition reuses the same instances.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.PostTransactionInstalmentInformationScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.PostTransactionPlanSelectionScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.postTransactionErrorScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.postTransactionPlanSummaryScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.screen

object ComposableSingletonsPostTransactionSetUpNavGraphKt {
  /**
   * Key 2092212733 matches the traceEventStart call in planSelectionContent, and the other four
   * fields pair their keys with their functions in the same way.
   */
  val lambda1: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(
      2092212733, false, ComposableSingletonsPostTransactionSetUpNavGraphKt::planSelectionContent)

  val lambda2: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(
      -688823642, false, ComposableSingletonsPostTransactionSetUpNavGraphKt::planSummaryContent)

  val lambda3: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(
      212244293, false, ComposableSingletonsPostTransactionSetUpNavGraphKt::instalmentInformationContent)

  /**
   * lambda4 wraps successContent, whose body renders through the screen function.
   */
  val lambda4: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(
      1113312228, false, ComposableSingletonsPostTransactionSetUpNavGraphKt::successContent)

  val lambda5: Function4<Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(
      2014380163, false, ComposableSingletonsPostTransactionSetUpNavGraphKt::errorContent)

  private fun planSelectionContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int,
  ): Unit {
    // Composition tracing hooks
    if (isTraceInProgress()) {
      traceEventStart(2092212733, changed, -1, "uk.co.alviro.creditcard.feature_instalment_plans.navigation.ComposableSingletons\$PostTransactionSetUpNavGraphKt.lambda-1.<anonymous> (PostTransactionSetUpNavGraph.kt:22)")
    }

    // This is the only screen in the flow that takes extra leading arguments, and all three are
    // passed as null here.
    PostTransactionPlanSelectionScreen(null, null, null, composer, 0, 7)

    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  private fun planSummaryContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int,
  ): Unit {
    // This is the same trace guard as in planSelectionContent, keyed by lambda2's key.
    if (isTraceInProgress()) {
      traceEventStart(-688823642, changed, -1, "uk.co.alviro.creditcard.feature_instalment_plans.navigation.ComposableSingletons\$PostTransactionSetUpNavGraphKt.lambda-2.<anonymous> (PostTransactionSetUpNavGraph.kt:28)")
    }

    // Only the composer and a changed value of 0 are passed, so no plan data from the back stack
    // entry reaches the summary screen.
    postTransactionPlanSummaryScreen(composer, 0)

    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  private fun instalmentInformationContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int,
  ): Unit {
    if (isTraceInProgress()) {
      traceEventStart(212244293, changed, -1, "uk.co.alviro.creditcard.feature_instalment_plans.navigation.ComposableSingletons\$PostTransactionSetUpNavGraphKt.lambda-3.<anonymous> (PostTransactionSetUpNavGraph.kt:34)")
    }

    PostTransactionInstalmentInformationScreen(composer, 0)

    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  private fun successContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int,
  ): Unit {
    if (isTraceInProgress()) {
      traceEventStart(1113312228, changed, -1, "uk.co.alviro.creditcard.feature_instalment_plans.navigation.ComposableSingletons\$PostTransactionSetUpNavGraphKt.lambda-4.<anonymous> (PostTransactionSetUpNavGraph.kt:40)")
    }

    // The success destination's content is exactly this one call.
    screen(composer, 0)

    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  private fun errorContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer?,
    changed: Int,
  ): Unit {
    if (isTraceInProgress()) {
      traceEventStart(2014380163, changed, -1, "uk.co.alviro.creditcard.feature_instalment_plans.navigation.ComposableSingletons\$PostTransactionSetUpNavGraphKt.lambda-5.<anonymous> (PostTransactionSetUpNavGraph.kt:46)")
    }

    // Like the other destinations, the error content ignores the back stack entry, so nothing from
    // the route is handed to the error screen.
    postTransactionErrorScreen(composer, 0)

    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
