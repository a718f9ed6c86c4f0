/*
 * Holds ready-made composable lambda instances that render payment screens and components with
 * fixed sample data and empty callbacks, grouped into nested objects named after the screen file
 * each belongs to. Every lambda has the same shape: it tests its changed bits and the composer's
 * skipping flag, opens a trace section while tracing runs, emits its content, closes the trace, or
 * else skips to the end of its group. In ComposablesKt, lambda-5 renders a table whose row is
 * lambda-4, and that row's field is lambda-3. The select-amount header row is the one lambda that
 * drives the Composer's group and node calls directly, so its starts and ends must stay balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package uk.co.alviro.creditcard.feature_pay_online.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.option.PayOnlineUiState
import app.payment.option.PaymentOption
import resources.PaymentIcons
import resources.PaymentStrings

/**
 * Top-level holder whose nested objects are initialised on first access; each property is a val,
 * so every caller gets the same lambda instance on every recomposition.
 */
object ComposableSingletons {

    /**
     * Sample content for the payments header, the minimum-amount field and the table built by
     * nesting them.
     */
    object ComposablesKt {
        /**
         * Header in its plain state; the same integer is given to composableLambdaInstance as its
         * key and to traceEventStart, so trace events line up with this lambda.
         */
        val `lambda-1` = composableLambdaInstance(
            -690222321,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    // Trace events are only emitted while a trace is being recorded, and the label
                    // string names this lambda so it can be found in the trace.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -690222321,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$ComposablesKt.lambda-1.<anonymous> (Composables.kt:144)"
                        )
                    }
                    // A "Title" string and null for the second argument; lambda-2 fills that
                    // argument to show the other state.
                    paymentsHeader("Title", null, composer, 6, 2)
                    // Closed after the content call so the content's work falls inside the traced
                    // span.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Reached only when changed masked with 0x0B is exactly 0x02 and the composer
                    // is skipping: changed = 2 gives 2 and 0xB = 2, xor 2 = 0, so the previous
                    // output is kept; changed = 3 gives 3 xor 2 = 1, which forces the body to run.
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Same header as lambda-1 but with error text, so both header states can be seen.
         */
        val `lambda-2` = composableLambdaInstance(
            -614874010,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -614874010,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$ComposablesKt.lambda-2.<anonymous> (Composables.kt:153)"
                        )
                    }
                    // Both strings are supplied here, whereas lambda-1 passes null for the error
                    // details.
                    paymentsHeader("Title", "Error details", composer, 0x00000036, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves this group's earlier output in place without calling
                    // paymentsHeader again.
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Row content lambda that takes a RowScope, so it has three parameters and uses a
         * different mask: changed = 0x10 gives 0x10 and 0x51 = 0x10, and 0x10 xor 0x10 = 0, so a
         * skipping composer may skip; any other bit inside 0x51, such as 0x01, makes the result
         * non-zero and runs the body.
         */
        val `lambda-3` = composableLambdaInstance(
            -826128827,
            false,
            { rowScope: RowScope, composer: Composer?, changed: Int ->
                if (changed and 0x00000051 xor 0x00000010 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -826128827,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$ComposablesKt.lambda-3.<anonymous> (Composables.kt:176)"
                        )
                    }
                    // Minimum-amount field with sample values "10.0" and "5.0", an empty change
                    // callback, null for the fourth argument and both boolean flags false.
                    minimumAmountField("10.0", "5.0", {}, null, false, false, composer, 0x000001B6, 0x00000038)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Taken when nothing relevant changed, so the field is not re-emitted.
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Content lambda for the table; its scope parameter has type j_2 and the body does not use
         * it, emitting a single row.
         */
        val `lambda-4` = composableLambdaInstance(
            -1264404707,
            false,
            { tableScope: j_2, composer: Composer?, changed: Int ->
                if (changed and 0x00000051 xor 0x00000010 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1264404707,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$ComposablesKt.lambda-4.<anonymous> (Composables.kt:175)"
                        )
                    }
                    // The row title is looked up from string resources each time the body runs.
                    // lambda-3 is read as the row's content at run time, after this object has
                    // already initialised it, so the forward order of the properties is not a
                    // problem.
                    PaymentsRow(stringResource(PaymentStrings.minimumAmountTitle, composer, 0), false, `lambda-3`, composer, 0x000001B0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Outermost sample: PaymentsTable with lambda-4 as its content, so one render nests the
         * table, a row and the minimum-amount field.
         */
        val `lambda-5` = composableLambdaInstance(
            901556151,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            901556151,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$ComposablesKt.lambda-5.<anonymous> (Composables.kt:174)"
                        )
                    }
                    // Only the composer and a changed value are added; the table's content is the
                    // shared lambda-4 instance, not a new lambda.
                    PaymentsTable(`lambda-4`, composer, 0x00000006)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
    }

    /**
     * Sample states for the pay-different-amount screen; each lambda passes one
     * PayDifferentAmountUiState and an empty callback to PayDifferentAmountScreenContent, so input
     * there changes nothing.
     */
    object PayDifferentAmountScreenKt {
        /**
         * Default state, with every field of PayDifferentAmountUiState left at its own default.
         */
        val `lambda-1` = composableLambdaInstance(
            1159562575,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1159562575,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayDifferentAmountScreenKt.lambda-1.<anonymous> (PayDifferentAmountScreen.kt:181)"
                        )
                    }
                    // Same callback and changed value as the other samples in this group, so the
                    // UI state is the only difference between them.
                    PayDifferentAmountScreenContent(PayOnlineUiState.PayDifferentAmountUiState(), {}, composer, 0x00000030)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Warning-dialog state with minimum 1.2 and other amount 11.2, and
         * showLessThanMinAmountError explicitly set to false.
         */
        val `lambda-2` = composableLambdaInstance(
            1394533744,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1394533744,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayDifferentAmountScreenKt.lambda-2.<anonymous> (PayDifferentAmountScreen.kt:191)"
                        )
                    }
                    // The dialog's body text is supplied directly in the state, so the content
                    // shows this string rather than looking one up.
                    PayDifferentAmountScreenContent(
                        PayOnlineUiState.PayDifferentAmountUiState(
                            minimumAmount = 1.2,
                            otherAmount = 11.2,
                            showMinimumAmountWarningDialog = true,
                            warningDialogBody = "You’ve entered exactly your contractual minimum due. It will take longer to repay and you will pay more interest.",
                            showLessThanMinAmountError = false
                        ),
                        {},
                        composer,
                        0x00000030
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Warning dialog again with a different body text; here showLessThanMinAmountError is not
         * set, so it keeps its default.
         */
        val `lambda-3` = composableLambdaInstance(
            1642823419,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1642823419,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayDifferentAmountScreenKt.lambda-3.<anonymous> (PayDifferentAmountScreen.kt:207)"
                        )
                    }
                    // Amounts are the same as lambda-2, so the body text and the unset error flag
                    // are the only differences.
                    PayDifferentAmountScreenContent(
                        PayOnlineUiState.PayDifferentAmountUiState(
                            minimumAmount = 1.2,
                            otherAmount = 11.2,
                            showMinimumAmountWarningDialog = true,
                            warningDialogBody = "You’ve entered less than your minimum due. Please remember to pay your contractual minimum plus any over limit amount to avoid fees & more interest."
                        ),
                        {},
                        composer,
                        0x00000030
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Error state: other amount 0.01 against minimum 1.2 with showLessThanMinAmountError on,
         * and no dialog fields set.
         */
        val `lambda-4` = composableLambdaInstance(
            -2042896511,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2042896511,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayDifferentAmountScreenKt.lambda-4.<anonymous> (PayDifferentAmountScreen.kt:222)"
                        )
                    }
                    // Only three fields are set; everything else, the dialog flags included, stays
                    // at its default.
                    PayDifferentAmountScreenContent(
                        PayOnlineUiState.PayDifferentAmountUiState(
                            minimumAmount = 1.2,
                            otherAmount = 0.01,
                            showLessThanMinAmountError = true
                        ),
                        {},
                        composer,
                        0x00000030
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Balance error state: other amount 200.0 exceeds current balance 100.0 and
         * showCurrentBalanceErrorMessage is on, while the minimum stays 1.2.
         */
        val `lambda-5` = composableLambdaInstance(
            1750739745,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1750739745,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayDifferentAmountScreenKt.lambda-5.<anonymous> (PayDifferentAmountScreen.kt:236)"
                        )
                    }
                    // Named arguments let currentBalance come first even though the other samples
                    // never set it.
                    PayDifferentAmountScreenContent(
                        PayOnlineUiState.PayDifferentAmountUiState(
                            currentBalance = 100.0,
                            otherAmount = 200.0,
                            minimumAmount = 1.2,
                            showCurrentBalanceErrorMessage = true
                        ),
                        {},
                        composer,
                        0x00000030
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
    }

    /**
     * Select-amount screen samples: a header row built step by step, then three full-screen states
     * that differ only in their banner flags.
     */
    object PayOnlineSelectAmountScreenKt {
        /**
         * Header row with text on the left taking all spare width and an image on the right,
         * inside a modifier with 16 dp padding and an IntrinsicSize.Max rule.
         */
        val `lambda-1` = composableLambdaInstance(
            -1317234533,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1317234533,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayOnlineSelectAmountScreenKt.lambda-1.<anonymous> (PayOnlineSelectAmountScreen.kt:203)"
                        )
                    }
                    val companion: Modifier.Companion = Modifier
                    // Modifiers apply in chain order: SizeKt.h is applied to the bare Modifier,
                    // then 16 dp padding, and IntrinsicKt.a with IntrinsicSize.Max wraps the whole
                    // chain.
                    val rowModifier = IntrinsicKt.a(SizeKt.h(companion, 0.0f, 1, null).padding(16.dp), IntrinsicSize.Max)
                    // Row layout: measure policy, layout node, then the row content
                    composer!!.startReplaceableGroup(693286680)
                    // The horizontal arrangement and the alignment from alignment.l() are given to
                    // rowMeasurePolicy, which decides how the row measures and places its
                    // children.
                    val horizontalArrangement: Arrangement.Horizontal = Arrangement.g()
                    val alignment = Alignment.Companion
                    val measurePolicy: MeasurePolicy = rowMeasurePolicy(horizontalArrangement, alignment.l(), composer, 0)
                    // Group that wraps the layout node; it is closed right after endNode, before
                    // the outer row group ends.
                    composer.startReplaceableGroup(-1323940314)
                    // The composite key hash identifies this position in the composition and is
                    // written onto the node further down.
                    val compositeKeyHash = getCurrentCompositeKeyHash(composer, 0)
                    // Composition locals are read now so they can be set on the node once it
                    // exists.
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val nodeConstructor = ComposeUiNode.Constructor
                    val materializer = materializerOf(rowModifier)
                    // Layout nodes can only be emitted through an Applier; otherwise
                    // invalidApplier stops composition with an error.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Every startReusableNode needs a matching endNode. On the first composition
                    // (inserting) a new node is built from ComposeUiNode.Constructor; later runs
                    // reuse the existing node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only when the node is new or the stored value
                    // differs, so the measure policy and locals are not written again on every
                    // recomposition.
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash follows the same rule by hand: it is remembered and applied on
                    // first insertion or whenever it differs from the stored hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier chain is applied to the node only after the measure policy,
                    // locals and key hash have been set on it.
                    materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    // Group for the row's children; it must close before endNode so the children
                    // sit inside the node.
                    composer.startReplaceableGroup(2058660585)
                    // weight comes from RowScope, so RowScopeInstance supplies it; a weight of
                    // 1.0f gives the text all the width the image leaves, pushing the image to the
                    // trailing edge.
                    val textModifier = RowScopeInstance.run { companion.weight(1.0f) }
                    // The text style is a copy of one theme typography entry with only the font
                    // weight replaced, so the other style values follow the theme.
                    Text(
                        stringResource(PaymentStrings.selectAmountHeader, composer, 0),
                        textModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).c()
                            .copy(fontWeight = FontWeight.d()),
                        composer,
                        0,
                        0,
                        0x0000FFFC
                    )
                    // The image uses the same header string as its content description, so it
                    // announces the same text as the header; alignment.f() sets where the painter
                    // sits within its bounds.
                    Image(
                        painterResource(PaymentIcons.selectAmountHeaderImage, composer, 0),
                        stringResource(PaymentStrings.selectAmountHeader, composer, 0),
                        null,
                        alignment.f(),
                        null,
                        0.0f,
                        null,
                        composer,
                        0x00000C08,
                        0x00000074
                    )
                    // Groups close in reverse order of opening: the children group, then the node,
                    // the node's wrapper group and the outer row group. Any other order leaves the
                    // composer's groups unbalanced.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped run keeps the whole header row, node included, from the previous
                    // composition.
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Loaded state with one payment option of 100.5, shown as "£100.50", with neither banner
         * flag set.
         */
        val `lambda-2` = composableLambdaInstance(
            -1222146104,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1222146104,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayOnlineSelectAmountScreenKt.lambda-2.<anonymous> (PayOnlineSelectAmountScreen.kt:242)"
                        )
                    }
                    // The empty callback means picking the option does nothing in this sample.
                    PayOnlineSelectAmountContent(
                        PayOnlineUiState.SelectAmountUiState(
                            isLoading = false,
                            nextPaymentDueDesc = "Next payment due 22/05/2024",
                            paymentOptions = listOf(
                                PaymentOption(
                                    100.5,
                                    "£100.50",
                                    "Payment option description",
                                    null,
                                    "Expanded description",
                                    false,
                                    true,
                                    true,
                                    1
                                )
                            )
                        ),
                        {},
                        composer,
                        0x00000038
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Same option and due text as lambda-2, with ddInCycleBannerShown on and
         * ddOutOfCycleBannerShown off.
         */
        val `lambda-3` = composableLambdaInstance(
            1732101813,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1732101813,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayOnlineSelectAmountScreenKt.lambda-3.<anonymous> (PayOnlineSelectAmountScreen.kt:269)"
                        )
                    }
                    PayOnlineSelectAmountContent(
                        PayOnlineUiState.SelectAmountUiState(
                            isLoading = false,
                            nextPaymentDueDesc = "Next payment due 22/05/2024",
                            paymentOptions = listOf(
                                PaymentOption(
                                    100.5,
                                    "£100.50",
                                    "Payment option description",
                                    null,
                                    "Expanded description",
                                    false,
                                    true,
                                    true,
                                    1
                                )
                            ),
                            ddOutOfCycleBannerShown = false,
                            ddInCycleBannerShown = true
                        ),
                        {},
                        composer,
                        0x00000038
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
        /**
         * Mirror of lambda-3 with the two banner flags swapped, so each banner can be seen on its
         * own.
         */
        val `lambda-4` = composableLambdaInstance(
            -294498885,
            false,
            { composer: Composer?, changed: Int ->
                if (changed and 0x0000000B xor 0x00000002 != 0 || !composer!!.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -294498885,
                            changed,
                            -1,
                            "uk.co.alviro.creditcard.feature_pay_online.ui.composables.ComposableSingletons\$PayOnlineSelectAmountScreenKt.lambda-4.<anonymous> (PayOnlineSelectAmountScreen.kt:298)"
                        )
                    }
                    // The payment option list is built anew on each run that is not skipped, with
                    // the same values as the other two samples.
                    PayOnlineSelectAmountContent(
                        PayOnlineUiState.SelectAmountUiState(
                            isLoading = false,
                            nextPaymentDueDesc = "Next payment due 22/05/2024",
                            paymentOptions = listOf(
                                PaymentOption(
                                    100.5,
                                    "£100.50",
                                    "Payment option description",
                                    null,
                                    "Expanded description",
                                    false,
                                    true,
                                    true,
                                    1
                                )
                            ),
                            ddOutOfCycleBannerShown = true,
                            ddInCycleBannerShown = false
                        ),
                        {},
                        composer,
                        0x00000038
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        )
    }
}
