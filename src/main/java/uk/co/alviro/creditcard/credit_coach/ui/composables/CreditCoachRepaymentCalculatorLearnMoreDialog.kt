/*
 * Draws a scrollable learn-more panel for the repayment calculator, plus a preview that shows it
 * with an empty dismiss callback. The main function builds two nested columns by hand. The outer
 * column holds an icon button wired to onDismiss, a title and three paragraphs, and the inner
 * column holds six bulleted lines. All text comes from CreditCoachStrings through h.b. Both
 * functions follow the same restart pattern: decide whether the body may be skipped, run or skip
 * it, then register a lambda on the scope that reruns the function with changed or 1.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import T.h

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.m0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import c0.w_2

import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings

/**
 * Shows the dialog with an empty lambda and passes 6 as changed; since 6 and 0xe is 6, not 0, the
 * dialog takes dirty as 6 and never calls D on the lambda.
 */
fun CCLMPreview(composer: Composer, changed: Int) {
    val restartComposer = composer.h(-471688125)
    // With changed 0 and restartComposer.i() true, the whole body is skipped through L; any
    // nonzero changed forces the dialog call.
    if (changed == 0 && restartComposer.i()) {
        restartComposer.L()
    } else {
        if (ComposerKt.G()) {
            ComposerKt.S(-471688125, changed, -1,
                    "uk.co.alviro.creditcard.credit_coach.ui.composables.CCLMPreview (CreditCoachRepaymentCalculatorLearnMoreDialog.kt:90)")
        }
        CreditCoachRepaymentCalculatorLearnMoreDialog({}, restartComposer, 6)
        if (ComposerKt.G()) {
            ComposerKt.R()
        }
    }
    // When k() returns null no rerun lambda is registered; otherwise the lambda calls back with
    // changed or 1, so 0 becomes 1.
    val scope = restartComposer.k()
    if (scope != null) {
        scope.a { updatedComposer: Composer, _: Int ->
            CCLMPreview(updatedComposer, m0_2.a(changed or 1))
        }
    }
}

fun CreditCoachRepaymentCalculatorLearnMoreDialog(onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val restartComposer = composer.h(1574370307)
    val dirty: Int
    // Zero under mask 0xe means the caller gave no information about onDismiss, so D decides: true
    // gives 4 and false gives 2, ored into changed; changed 0 with D false gives dirty 2.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.D(onDismiss)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The body may be skipped only when dirty and 0xb equals 2 and i() is true; dirty 2 or 6 gives
    // 2, while dirty 4 gives 0, so the body runs.
    if ((dirty and 0xb) == 2 && restartComposer.i()) {
        restartComposer.L()
    } else {
        if (ComposerKt.G()) {
            ComposerKt.S(1574370307, dirty, -1,
                    "uk.co.alviro.creditcard.credit_coach.ui.composables.CreditCoachRepaymentCalculatorLearnMoreDialog (CreditCoachRepaymentCalculatorLearnMoreDialog.kt:26)")
        }
        val scrollState: ScrollState = ScrollKt.c(0, restartComposer, 0, 1)
        val modifier: Modifier.Companion = Modifier.Companion
        val fillModifier: Modifier = SizeKt.f(modifier, 0.0f, 1, null)
        val colors: Color.Companion = Color.Companion
        // The background from colors.k() and the ScrollKt wrapper bound to scrollState both sit on
        // fillModifier, so the column's content scrolls as one block.
        val columnModifier: Modifier = ScrollKt.f(BackgroundKt.b(fillModifier, colors.k(), null, 2, null), scrollState, false, null, false, 14, null)

        // Outer column: close button, title and explanatory paragraphs
        restartComposer.A(-483455358)
        val arrangement = Arrangement
        val verticalArrangement: Arrangement.Vertical = arrangement.h()
        val alignments: Alignment.Companion = Alignment.Companion
        // The measure policy is built from arrangement.h() and alignments.k() before the node
        // exists, so that Updater.c can attach it to the node below.
        val measurePolicy: MeasurePolicy = ColumnKt.a(verticalArrangement, alignments.k(), restartComposer, 0)
        restartComposer.A(-1323940314)
        val compositeKeyHash = ComposablesKt.a(restartComposer, 0)
        val localMap: CompositionLocalMap = restartComposer.p()
        val nodeFactory = ComposeUiNode.Companion
        val constructor = nodeFactory.a()
        val content = LayoutKt.c(columnModifier)
        // A composer whose j() is not an Applier makes ComposablesKt.c() run before any node work.
        if (restartComposer.j() !is Applier<*>) {
            ComposablesKt.c()
        }
        restartComposer.G()
        // f() chooses between K(constructor) and q(); the updater steps after this run in both
        // cases.
        if (restartComposer.f()) {
            restartComposer.K(constructor)
        } else {
            restartComposer.q()
        }
        val updater = Updater.a(restartComposer)
        Updater.c(updater, measurePolicy, nodeFactory.e())
        Updater.c(updater, localMap, nodeFactory.g())
        val setCompositeKeyHash = nodeFactory.b()
        // The key hash is written only when updater.f() is true or the value from B() differs from
        // compositeKeyHash, so an unchanged hash does no work.
        if (updater.f() || updater.B() != compositeKeyHash) {
            updater.r(compositeKeyHash)
            updater.m(compositeKeyHash, setCompositeKeyHash)
        }
        // content, built from columnModifier by LayoutKt.c, is invoked after the node settings,
        // and every child emitted after this lands inside this column.
        content.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0)
        restartComposer.A(2058660585)
        val columnScope = ColumnScopeInstance
        // The mask (dirty and 0xe) forwards the onDismiss bits, so dirty 4 passes 0x6004 and dirty
        // 6 passes 0x6006.
        IconButtonKt.a(onDismiss, null, false, null,
                `ComposableSingletons$CreditCoachRepaymentCalculatorLearnMoreDialogKt`.a.a(), restartComposer,
                (dirty and 0xe) or 0x6000, 14)
        val title = h.b(CreditCoachStrings.learnMoreTitle, restartComposer, 0)
        val titleSize = w_2.g(24)
        val fontWeights: FontWeight.Companion = FontWeight.Companion
        val titleWeight: FontWeight = fontWeights.h()
        // spacing 16 goes through c0.h.k for the title, every paragraph and the bullet list, so
        // changing it moves all their padding together.
        val spacing = 16f
        TextKt.c(title, PaddingKt.i(modifier, c0.h.k(spacing)), 0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, restartComposer, 199728, 0, 131028)
        // The intro, details and list intro share size 14, line height 20, letter spacing 0.02 and
        // colors.a(); only their weight and padding differ.
        val intro = h.b(CreditCoachStrings.learnMoreIntro, restartComposer, 0)
        val introSize = w_2.g(14)
        val introLetterSpacing = w_2.d(0.02)
        val introLineHeight = w_2.g(20)
        val introWeight: FontWeight = fontWeights.k()
        val introColor = colors.a()
        // Only the intro adds c0.h.k(8f) through PaddingKt.m before its spacing from PaddingKt.k,
        // and it uses fontWeights.k() where the other paragraphs use h().
        TextKt.c(intro, PaddingKt.k(PaddingKt.m(modifier, 0.0f, c0.h.k(8f), 0.0f, 0.0f, 13, null), c0.h.k(spacing), 0.0f, 2, null),
                introColor, introSize, null, introWeight, null, introLetterSpacing, null, null, introLineHeight, 0, false, 0, 0, null, null, restartComposer, 12783024, 6, 129872)
        val details = h.b(CreditCoachStrings.learnMoreDetails, restartComposer, 0)
        val detailsSize = w_2.g(14)
        val detailsLetterSpacing = w_2.d(0.02)
        val detailsLineHeight = w_2.g(20)
        val detailsWeight: FontWeight = fontWeights.h()
        val detailsColor = colors.a()
        val verticalPadding = c0.h.k(spacing)
        // details passes spacing as both PaddingKt.j arguments, while the list intro below gives
        // spacing to PaddingKt.k as its only argument.
        TextKt.c(details, PaddingKt.j(modifier, c0.h.k(spacing), verticalPadding), detailsColor, detailsSize, null, detailsWeight, null, detailsLetterSpacing, null, null, detailsLineHeight, 0, false, 0, 0,
                null, null, restartComposer, 12782976, 6, 129872)
        val listIntro = h.b(CreditCoachStrings.learnMoreListIntro, restartComposer, 0)
        val listIntroSize = w_2.g(14)
        val listIntroLetterSpacing = w_2.d(0.02)
        val listIntroLineHeight = w_2.g(20)
        val listIntroWeight: FontWeight = fontWeights.h()
        val listIntroColor = colors.a()
        TextKt.c(listIntro, PaddingKt.k(modifier, c0.h.k(spacing), 0.0f, 2, null), listIntroColor, listIntroSize, null, listIntroWeight, null, listIntroLetterSpacing, null, null, listIntroLineHeight, 0,
                false, 0, 0, null, null, restartComposer, 12783024, 6, 129872)

        // Inner column: bullet list
        val listModifier: Modifier = PaddingKt.k(SizeKt.h(modifier, 0.0f, 1, null), c0.h.k(spacing), 0.0f, 2, null)
        // The bullet column repeats the outer column's node steps with listModifier, built from
        // SizeKt.h and the shared spacing, and it stays nested in the outer column until the calls
        // that follow the bullets.
        restartComposer.A(-483455358)
        val listMeasurePolicy: MeasurePolicy = ColumnKt.a(arrangement.h(), alignments.k(), restartComposer, 0)
        restartComposer.A(-1323940314)
        val listCompositeKeyHash = ComposablesKt.a(restartComposer, 0)
        val listLocalMap: CompositionLocalMap = restartComposer.p()
        val listConstructor = nodeFactory.a()
        val listContent = LayoutKt.c(listModifier)
        if (restartComposer.j() !is Applier<*>) {
            ComposablesKt.c()
        }
        restartComposer.G()
        if (restartComposer.f()) {
            restartComposer.K(listConstructor)
        } else {
            restartComposer.q()
        }
        val listUpdater = Updater.a(restartComposer)
        Updater.c(listUpdater, listMeasurePolicy, nodeFactory.e())
        Updater.c(listUpdater, listLocalMap, nodeFactory.g())
        val setListCompositeKeyHash = nodeFactory.b()
        if (listUpdater.f() || listUpdater.B() != listCompositeKeyHash) {
            listUpdater.r(listCompositeKeyHash)
            listUpdater.m(listCompositeKeyHash, setListCompositeKeyHash)
        }
        listContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0)
        restartComposer.A(2058660585)
        // The six bullets appear in this fixed order, each string resolved with h.b before it goes
        // to textWithDot.
        textWithDot(h.b(CreditCoachStrings.learnMoreBullet1, restartComposer, 0), restartComposer, 0)
        textWithDot(h.b(CreditCoachStrings.learnMoreBullet2, restartComposer, 0), restartComposer, 0)
        textWithDot(h.b(CreditCoachStrings.learnMoreBullet3, restartComposer, 0), restartComposer, 0)
        textWithDot(h.b(CreditCoachStrings.learnMoreBullet4, restartComposer, 0), restartComposer, 0)
        textWithDot(h.b(CreditCoachStrings.learnMoreBullet5, restartComposer, 0), restartComposer, 0)
        textWithDot(h.b(CreditCoachStrings.learnMoreBullet6, restartComposer, 0), restartComposer, 0)
        // These eight calls form two runs of S, t, S, S, inner column first, and each run pairs
        // with the A, A, G, A calls made when that column opened; adding or removing a column or
        // group needs a matching change here.
        restartComposer.S()
        restartComposer.t()
        restartComposer.S()
        restartComposer.S()
        restartComposer.S()
        restartComposer.t()
        restartComposer.S()
        restartComposer.S()
        if (ComposerKt.G()) {
            ComposerKt.R()
        }
    }
    // Same rerun registration as the preview, with onDismiss captured and changed or 1 passed, so
    // changed 6 becomes 7.
    val scope = restartComposer.k()
    if (scope != null) {
        scope.a { updatedComposer: Composer, _: Int ->
            CreditCoachRepaymentCalculatorLearnMoreDialog(onDismiss, updatedComposer, m0_2.a(changed or 1))
        }
    }
}
