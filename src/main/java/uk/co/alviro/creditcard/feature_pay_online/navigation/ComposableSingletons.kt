package uk.co.alviro.creditcard.feature_pay_online.navigation

import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry

/**
 * Holds the lambda in an object-level val, so one instance is created and shared by every caller.
 */
object ComposableSingletons {
    object PayOnlineNavHostKt {
        /**
         * Receives the animated scope and back-stack entry but uses neither; the same key given
         * here is also passed to traceEventStart.
         */
        @OptIn(InternalComposeApi::class)
        val paymentDetailsToastLambda = composableLambdaInstance(-185940857, false) { scope: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                // Tracing runs only while a trace is in progress, and this start is paired with
                // the traceEventEnd below.
                traceEventStart(
                    -185940857,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_pay_online.navigation.ComposableSingletons\$PayOnlineNavHostKt.lambda-1.<anonymous> (PayOnlineNavHost.kt:49)",
                )
            }

            // Reads the current Context through the composer from LocalContext; the toast is shown
            // unconditionally whenever this body runs.
            Toast.makeText(
                composer.consume(LocalContext),
                "Show Payment Details Confirmation screen",
                Toast.LENGTH_SHORT
            ).show()
            // Closes the trace section opened above, under the same check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
