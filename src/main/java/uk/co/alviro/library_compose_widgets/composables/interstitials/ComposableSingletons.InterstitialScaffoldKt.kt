/*
 * Builds six composable lambdas and stores them as properties of an object, so each one is created
 * once and every caller shares it. Three content lambdas have identical bodies. Each takes the
 * PaddingValues handed to it and emits a column node padded by them, holding a box node with a
 * theme-colour background and a padded Text. The three scaffold lambdas take no arguments of their
 * own. Each calls InterstitialScaffold with fixed strings, empty callbacks and its matching
 * content lambda. Every body first checks the changed flags to see whether it may skip, brackets
 * its work in trace events, and closes its composer groups and nodes in exact reverse order of
 * opening.
 */
package uk.co.alviro.library_compose_widgets.composables.interstitials

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object ComposableSingletons {

    /**
     * Its properties are initialised when this object is first accessed, so each lambda below is
     * built once and reused across recompositions rather than rebuilt by the code that invokes it.
     */
    object InterstitialScaffoldKt {
        /**
         * composableLambdaInstance wraps the block under a fixed key; InterstitialScaffold later
         * invokes it with the padding it computed, the composer and its own changed flags.
         */
        val scaffoldContent: Function3<PaddingValues, Composer, Int, Any?> =
            composableLambdaInstance(971457895, false) { padding: PaddingValues, composer: Composer, changed: Int ->
                var dirty = changed
                // Skip recomposition when the padding is unchanged
                if ((dirty and 0xe) == 0) {
                    // Bits 1 to 3 of changed say nothing about padding here, so the composer
                    // compares padding with the value stored from the last run and records 4 when
                    // it differs or 2 when it is equal; for example changed 16 with the same
                    // padding gives dirty 18.
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                // Skipping needs both the padding bit 2 and the caller's bit 16, with bits 0, 3
                // and 6 clear: dirty 18 gives 18 & 0x5b = 18 and skips if the composer is
                // skipping, while dirty 20 (new padding) gives 16 and dirty 19 (bit 0 set) gives
                // 19, so the body runs.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    // Keeps the previous slots and nodes of this whole body untouched.
                    composer.skipToGroupEnd()
                } else {
                    // traceEventStart here is paired with the traceEventEnd at the end of this
                    // branch; a skipped run emits neither.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            971457895,
                            dirty,
                            -1,
                            "uk.co.alviro.library_compose_widgets.composables.interstitials.ComposableSingletons\$InterstitialScaffoldKt.lambda-1.<anonymous> (InterstitialScaffold.kt:102)"
                        )
                    }
                    val modifierCompanion = Modifier
                    // Padding is applied to the modifier chain before SizeKt.f, and the column
                    // node is the only place the scaffold padding is used.
                    val columnModifier = SizeKt.f(modifierCompanion.padding(padding), 0.0f, 1, null)
                    val alignmentCompanion = Alignment
                    val horizontalAlignment = alignmentCompanion.g()
                    // The first of eight openings (six groups and two nodes); the end calls after
                    // the Text close them innermost first, each pairing with the most recent
                    // unclosed start.
                    composer.startReplaceableGroup(-483455358)
                    // The column's measure policy is built from the arrangement and the horizontal
                    // alignment, then set on the node once that node is open.
                    val columnPolicy = columnMeasurePolicy(Arrangement.h(), horizontalAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    // The hash of this position in the composition, compared below with the value
                    // remembered from the previous run.
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    // These locals are set on the node so that it resolves them as they stand at
                    // this point in the composition.
                    val columnLocals = composer.currentCompositionLocalMap
                    val nodeCompanion = ComposeUiNode
                    val columnFactory = nodeCompanion.Constructor
                    // The materializer is created now but run only after the node exists and its
                    // policy and locals are set.
                    val columnMaterializer = modifierMaterializerOf(columnModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // On the first composition inserting is true and a new node is built from
                    // ComposeUiNode's constructor; later runs reuse the node already recorded at
                    // this position, so node state survives recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    // Updater writes go to the node opened just above, so they must come after
                    // createNode or useNode.
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    columnUpdater.set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                    columnUpdater.set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                    val setColumnKeyHash = nodeCompanion.SetCompositeKeyHash
                    // First run: inserting is true, so the hash is remembered and applied to the
                    // node. A recomposition at the same position finds an equal remembered hash
                    // and skips both writes.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setColumnKeyHash)
                    }
                    // The column's modifier is applied here, before any child is emitted into the
                    // node.
                    columnMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    // This group wraps the column's children and stays open until the box node and
                    // its groups are closed.
                    composer.startReplaceableGroup(2058660585)
                    val columnScope = ColumnScopeInstance
                    val boxAlignment = alignmentCompanion.e()
                    // The box modifier starts again from the bare Modifier, not from
                    // columnModifier, so the scaffold padding is not repeated on the box.
                    val boxBaseModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null)
                    val materialTheme = MaterialTheme
                    val themeStability = MaterialTheme.`$stable`
                    // The background colour is read from MaterialTheme's colours during this run,
                    // and MaterialTheme.$stable is passed as getColors' changed argument here and
                    // for the text colour.
                    val boxModifier = boxBaseModifier.background(materialTheme.getColors(composer, themeStability).k())
                    composer.startReplaceableGroup(733328855)
                    // The box's measure policy comes from boxAlignment; the false and 6 are passed
                    // exactly as shown.
                    val boxPolicy = rememberBoxMeasurePolicy(boxAlignment, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxFactory = nodeCompanion.Constructor
                    val boxMaterializer = modifierMaterializerOf(boxModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // The column node is still open, so this box node becomes its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater<ComposeUiNode>(composer)
                    boxUpdater.set(boxPolicy, nodeCompanion.SetMeasurePolicy)
                    boxUpdater.set(boxLocals, nodeCompanion.SetResolvedCompositionLocals)
                    val setBoxKeyHash = nodeCompanion.SetCompositeKeyHash
                    // The same rule as the column: the hash is written only on insertion or when
                    // it differs from the remembered value.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setBoxKeyHash)
                    }
                    boxMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val boxScope = BoxScopeInstance
                    val textAlign = TextAlign.a()
                    // The text colour also comes from the theme colours on each run of this body.
                    val textColor = materialTheme.getColors(composer, themeStability).g()
                    // Only the string, the 8 dp padding, the colour and the alignment are set
                    // here. Every other value fills Text's parameters by position, so each must
                    // stay in its slot if the call is edited.
                    Text(
                        "This is is main content for the interstitial which can be any composable lambda passed as an argument to the widget",
                        modifierCompanion.padding(8.dp), textColor, 0L, null, null, null, 0L, null, textAlign,
                        0L, 0, false, 0, 0, null, null, composer, 54, 0, 130552
                    )
                    // Closing order: the box children group, the box node, two box groups, the
                    // column children group, the column node, then the two outer column groups.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // This closes the trace started at the top of this branch.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * A scaffold lambda with no parameters of its own; it only forwards fixed arguments and
         * scaffoldContent to InterstitialScaffold.
         */
        val ctaOnlyScaffold: Function2<Composer, Int, Any?> =
            composableLambdaInstance(-1057859315, false) { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1057859315,
                            changed,
                            -1,
                            "uk.co.alviro.library_compose_widgets.composables.interstitials.ComposableSingletons\$InterstitialScaffoldKt.lambda-2.<anonymous> (InterstitialScaffold.kt:98)"
                        )
                    }
                    // Arguments by position: null, "CTA Action", an empty lambda, false, four
                    // nulls, then scaffoldContent as the padding-taking content, with this
                    // composer passed so the call joins the current composition.
                    InterstitialScaffold(
                        null, "CTA Action", {},
                        false, null, null, null, null, scaffoldContent, composer, 100663728,
                        249
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Same body as scaffoldContent but with its own key and trace label. None of the three
         * content lambdas shares code with the others, so a change to one must be copied to the
         * rest to keep them alike.
         */
        val withDismissContent: Function3<PaddingValues, Composer, Int, Any?> =
            composableLambdaInstance(1167238239, false) { padding: PaddingValues, composer: Composer, changed: Int ->
                var dirty = changed
                // Skip recomposition when the padding is unchanged
                if ((dirty and 0xe) == 0) {
                    // Example: changed 0 with a new padding gives dirty 4; with the same padding
                    // it gives dirty 2.
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                // Both of the cases above run the body even while the composer is skipping,
                // because 4 & 0x5b = 0 and 2 & 0x5b = 2, and neither equals 18 without the
                // caller's bit 16.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1167238239,
                            dirty,
                            -1,
                            "uk.co.alviro.library_compose_widgets.composables.interstitials.ComposableSingletons\$InterstitialScaffoldKt.lambda-3.<anonymous> (InterstitialScaffold.kt:136)"
                        )
                    }
                    val modifierCompanion = Modifier
                    // The same padding-first chain as in scaffoldContent, again only on the
                    // column.
                    val columnModifier = SizeKt.f(modifierCompanion.padding(padding), 0.0f, 1, null)
                    val alignmentCompanion = Alignment
                    val horizontalAlignment = alignmentCompanion.g()
                    // The eight openings from here are closed by the eight end calls after the
                    // Text, in reverse.
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = columnMeasurePolicy(Arrangement.h(), horizontalAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val columnLocals = composer.currentCompositionLocalMap
                    val nodeCompanion = ComposeUiNode
                    val columnFactory = nodeCompanion.Constructor
                    val columnMaterializer = modifierMaterializerOf(columnModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // Each invocation of this lambda gets its own column node; it is never shared
                    // with the node of scaffoldContent.
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    columnUpdater.set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                    columnUpdater.set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                    val setColumnKeyHash = nodeCompanion.SetCompositeKeyHash
                    // The remembered hash is read only when not inserting, because the || stops
                    // evaluation on the first composition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setColumnKeyHash)
                    }
                    columnMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val columnScope = ColumnScopeInstance
                    val boxAlignment = alignmentCompanion.e()
                    val boxBaseModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null)
                    val materialTheme = MaterialTheme
                    val themeStability = MaterialTheme.`$stable`
                    // The background applies to the box, which sits inside the padded column.
                    val boxModifier = boxBaseModifier.background(materialTheme.getColors(composer, themeStability).k())
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = rememberBoxMeasurePolicy(boxAlignment, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxFactory = nodeCompanion.Constructor
                    val boxMaterializer = modifierMaterializerOf(boxModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // This creates the box as a child of the column node that is still open.
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater<ComposeUiNode>(composer)
                    boxUpdater.set(boxPolicy, nodeCompanion.SetMeasurePolicy)
                    boxUpdater.set(boxLocals, nodeCompanion.SetResolvedCompositionLocals)
                    val setBoxKeyHash = nodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setBoxKeyHash)
                    }
                    boxMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val boxScope = BoxScopeInstance
                    val textAlign = TextAlign.a()
                    val textColor = materialTheme.getColors(composer, themeStability).g()
                    // The string and styling are identical to the other two content lambdas.
                    Text(
                        "This is is main content for the interstitial which can be any composable lambda passed as an argument to the widget",
                        modifierCompanion.padding(8.dp), textColor, 0L, null, null, null, 0L, null, textAlign,
                        0L, 0, false, 0, 0, null, null, composer, 54, 0, 130552
                    )
                    // Same closing sequence as scaffoldContent; removing or reordering one call
                    // misaligns every later pairing.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // This is paired with the traceEventStart above and is skipped when no trace
                    // is running.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Differs from ctaOnlyScaffold in its arguments: "Dismiss" and an empty lambda fill the
         * seventh and eighth slots where ctaOnlyScaffold passes null, withDismissContent replaces
         * scaffoldContent, and the trailing integers differ.
         */
        val withDismissScaffold: Function2<Composer, Int, Any?> =
            composableLambdaInstance(1677686021, false) { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1677686021,
                            changed,
                            -1,
                            "uk.co.alviro.library_compose_widgets.composables.interstitials.ComposableSingletons\$InterstitialScaffoldKt.lambda-4.<anonymous> (InterstitialScaffold.kt:130)"
                        )
                    }
                    // Both callbacks are empty lambdas, so whatever InterstitialScaffold invokes
                    // them for has no effect.
                    InterstitialScaffold(
                        null, "CTA Action", {},
                        false, null, null, "Dismiss", {},
                        withDismissContent, composer, 114819504, 57
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * The third copy of the content body, with its own key and trace label.
         */
        val withToolbarContent: Function3<PaddingValues, Composer, Int, Any?> =
            composableLambdaInstance(782837518, false) { padding: PaddingValues, composer: Composer, changed: Int ->
                var dirty = changed
                // Skip recomposition when the padding is unchanged
                if ((dirty and 0xe) == 0) {
                    // The padding comparison works as in scaffoldContent: 4 for a new value, 2 for
                    // an equal one.
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                // Example: changed 16 with the same padding gives 18 and skips; with a new padding
                // it gives 20 & 0x5b = 16 and runs.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            782837518,
                            dirty,
                            -1,
                            "uk.co.alviro.library_compose_widgets.composables.interstitials.ComposableSingletons\$InterstitialScaffoldKt.lambda-5.<anonymous> (InterstitialScaffold.kt:172)"
                        )
                    }
                    val modifierCompanion = Modifier
                    // The scaffold padding goes only on this column; the box below starts from the
                    // bare Modifier.
                    val columnModifier = SizeKt.f(modifierCompanion.padding(padding), 0.0f, 1, null)
                    val alignmentCompanion = Alignment
                    val horizontalAlignment = alignmentCompanion.g()
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = columnMeasurePolicy(Arrangement.h(), horizontalAlignment, composer, 48)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val columnLocals = composer.currentCompositionLocalMap
                    val nodeCompanion = ComposeUiNode
                    val columnFactory = nodeCompanion.Constructor
                    val columnMaterializer = modifierMaterializerOf(columnModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // Insert on the first composition, reuse on later ones, as in the other two
                    // bodies.
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    columnUpdater.set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                    columnUpdater.set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                    val setColumnKeyHash = nodeCompanion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setColumnKeyHash)
                    }
                    columnMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val columnScope = ColumnScopeInstance
                    val boxAlignment = alignmentCompanion.e()
                    val boxBaseModifier = SizeKt.f(modifierCompanion, 0.0f, 1, null)
                    val materialTheme = MaterialTheme
                    val themeStability = MaterialTheme.`$stable`
                    // The background colour is taken from the theme at this point in composition.
                    val boxModifier = boxBaseModifier.background(materialTheme.getColors(composer, themeStability).k())
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = rememberBoxMeasurePolicy(boxAlignment, false, composer, 6)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxFactory = nodeCompanion.Constructor
                    val boxMaterializer = modifierMaterializerOf(boxModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // The box node is created inside the still-open column node.
                    if (composer.inserting) {
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater<ComposeUiNode>(composer)
                    boxUpdater.set(boxPolicy, nodeCompanion.SetMeasurePolicy)
                    boxUpdater.set(boxLocals, nodeCompanion.SetResolvedCompositionLocals)
                    val setBoxKeyHash = nodeCompanion.SetCompositeKeyHash
                    // The hash is applied to the box only on insertion or when it has changed.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash)
                        composer.apply(boxKeyHash, setBoxKeyHash)
                    }
                    boxMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val boxScope = BoxScopeInstance
                    val textAlign = TextAlign.a()
                    val textColor = materialTheme.getColors(composer, themeStability).g()
                    // The padded Text is the only leaf this body emits.
                    Text(
                        "This is is main content for the interstitial which can be any composable lambda passed as an argument to the widget",
                        modifierCompanion.padding(8.dp), textColor, 0L, null, null, null, 0L, null, textAlign,
                        0L, 0, false, 0, 0, null, null, composer, 54, 0, 130552
                    )
                    // Eight end calls close the groups and nodes opened above, innermost first.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // The trace ends only in the non-skipping branch, matching its start.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

        /**
         * Compared with withDismissScaffold, it passes "CTA Button" instead of "CTA Action",
         * "Title" and an empty lambda in slots five and six, and withToolbarContent as the
         * content.
         */
        val withToolbarScaffold: Function2<Composer, Int, Any?> =
            composableLambdaInstance(1293285300, false) { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1293285300,
                            changed,
                            -1,
                            "uk.co.alviro.library_compose_widgets.composables.interstitials.ComposableSingletons\$InterstitialScaffoldKt.lambda-6.<anonymous> (InterstitialScaffold.kt:164)"
                        )
                    }
                    // All three callbacks passed here are empty lambdas.
                    InterstitialScaffold(
                        null, "CTA Button", {},
                        false, "Title", {}, "Dismiss",
                        {},
                        withToolbarContent, composer, 115040688, 9
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
    }
}
