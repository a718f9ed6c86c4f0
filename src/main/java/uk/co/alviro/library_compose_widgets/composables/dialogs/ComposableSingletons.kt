/*
 * Holds eight composable lambda values. Each is built once, on first access to the object, by
 * wrapping a block object in composableLambdaInstance with a fixed integer key and tracking set to
 * false. Every read of lambda1 to lambda8 returns that same instance, so the wrapper is not
 * rebuilt on each composition. For lambda5 to lambda8 the key equals the number the wrapped block
 * passes to traceEventStart; for lambda5 both are 1683119999.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

object ComposableSingletons {
    /**
     * The first argument is the key the instance is identified by. The second, false, makes it
     * untracked. The type (Composer, Int) -> Any? is how callers invoke the block: with the
     * current composer and an integer of change bits.
     */
    val lambda1: (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Any? = androidx.compose.runtime.internal.composableLambdaInstance(
        382945948,
        false,
        ComposableSingletonsLambda1,
    )
    val lambda2: (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Any? = androidx.compose.runtime.internal.composableLambdaInstance(
        1211694806,
        false,
        ComposableSingletonsLambda2,
    )
    val lambda3: (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Any? = androidx.compose.runtime.internal.composableLambdaInstance(
        -1836053185,
        false,
        ComposableSingletonsLambda3,
    )
    val lambda4: (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Any? = androidx.compose.runtime.internal.composableLambdaInstance(
        1052313995,
        false,
        ComposableSingletonsLambda4,
    )
    val lambda5: (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Any? = androidx.compose.runtime.internal.composableLambdaInstance(
        1683119999,
        false,
        ComposableSingletonsLambda5,
    )
    val lambda6: (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Any? = androidx.compose.runtime.internal.composableLambdaInstance(
        -209600425,
        false,
        ComposableSingletonsLambda6,
    )
    val lambda7: (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Any? = androidx.compose.runtime.internal.composableLambdaInstance(
        404143633,
        false,
        ComposableSingletonsLambda7,
    )
    val lambda8: (androidx.compose.runtime.Composer, kotlin.Int) -> kotlin.Any? = androidx.compose.runtime.internal.composableLambdaInstance(
        -1443726467,
        false,
        ComposableSingletonsLambda8,
    )
}
