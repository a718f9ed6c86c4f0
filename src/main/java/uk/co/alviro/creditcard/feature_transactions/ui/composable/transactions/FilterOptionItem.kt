/*
 * Draws one filter option as a row holding a radio button and a text label, and reports a tap on
 * either one by calling onOptionSelected with the option's index. The invoke method builds a
 * full-width row modifier, opens a layout node with a measure policy, then emits the radio button
 * and label inside it. Checked state is computed as index == selectedOption, so the caller must
 * pass the current choice for the radio to show as checked. Each click handler is read back from
 * composer.B() and rebuilt only when composer.T on onOptionSelected or composer.d on index returns
 * true, or when the stored value is g_2.a.a().
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.K_2
import androidx.compose.foundation.layout.L_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.a_2
import androidx.compose.foundation.selection.SelectableKt
import androidx.compose.material.RadioButtonKt
import androidx.compose.material.TextKt
import androidx.compose.material.e0_2
import androidx.compose.material.f0_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i
import androidx.compose.runtime.q_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.b_2
import androidx.compose.ui.f_2
import androidx.compose.ui.layout.A_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.font.v_2

import c0.w_2

import uk.co.alviro.creditcard.feature_transactions.Colors

/**
 * Holds one option's position, the currently chosen position, the selection callback, a tag for
 * the radio button and the label text; all are fixed per instance, so a new selection needs a new
 * FilterOptionItem.
 */
class FilterOptionItem(
    private val index: Int,
    private val selectedOption: Int,
    private val onOptionSelected: (Int) -> Unit,
    private val tag: String,
    private val text: String
) : (a_2, g_2, Int) -> Unit {
    override fun invoke(
        item: a_2,
        composer: g_2,
        changed: Int
    ) {
        // When the masked flags equal 16 and composer.i() is true, only composer.L() runs and
        // nothing below is emitted; every other case rebuilds the whole row.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.L()
        } else {
            // The opening i.S call and the closing i.R call sit behind the same i.G() check, so
            // either both run or neither does.
            if (i.G()) {
                i.S(
                    -735752929,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionFilterDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionItems.kt:397)"
                )
            }
            val modifier = f_2.e5
            val fillWidthModifier = SizeKt.h(modifier, 0.0f, 1, null)
            // For example, index 2 with selectedOption 2 gives true, while index 0 gives false.
            val selected = index == selectedOption
            // Remembered click handler for the whole row
            composer.A(-1973471452)
            // The non-short-circuit or makes composer.T and composer.d both run on every pass,
            // whatever the first one returns.
            val optionChanged = composer.T(onOptionSelected) or composer.d(index)
            var optionClick = composer.B()
            if (optionChanged || optionClick === g_2.a.a()) {
                optionClick = FilterOptionClick(onOptionSelected, index)
                composer.r(optionClick)
            }
            composer.S()
            // The row gets optionClick and the radio gets radioClick; both invoke
            // onOptionSelected(index), so either path reports the same index.
            val rowModifier = SelectableKt.d(fillWidthModifier, selected, false, null, optionClick as () -> Unit, 6, null)
            // Row layout node
            composer.A(693286680)
            val alignment = b_2.a
            val measurePolicy: A_2 = J_2.a(Arrangement.a.g(), alignment.l(), composer, 0)
            composer.A(-1323940314)
            val compositeKeyHash = e_2.a(composer, 0)
            val localMap: q_2 = composer.p()
            val nodeCompanion = ComposeUiNode.g5
            val nodeFactory = nodeCompanion.a()
            val content = LayoutKt.c(rowModifier)
            if (composer.j() !is d_2<*>) {
                e_2.c()
            }
            composer.G()
            // composer.f() decides between passing nodeFactory to composer.K and calling
            // composer.q with no factory.
            if (composer.f()) {
                composer.K(nodeFactory)
            } else {
                composer.q()
            }
            val updater = Updater.a(composer)
            // The measure policy and the local map are written through the updater before the
            // content lambda runs.
            Updater.c(updater, measurePolicy, nodeCompanion.e())
            Updater.c(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The composite key hash is written only when updater.f() is true or the value from
            // updater.B() differs from compositeKeyHash.
            if (updater.f() || updater.B() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(w0_2.a(w0_2.b(composer)), composer, 0)
            // Row content: radio button and label
            composer.A(2058660585)
            val rowScope: K_2 = L_2.a
            // Uses the same test as selected, so the row's selected flag and the radio's checked
            // flag always agree.
            val radioSelected = index == selectedOption
            val radioColors: e0_2 = f0_2.a.a(
                T.b_2.a(Colors.selectedRadioColor, composer, 0),
                0L,
                0L,
                composer,
                f0_2.b shl 9,
                6
            )
            // Only the radio button receives tag, and it is built on the bare modifier rather than
            // on the row modifier.
            val radioModifier = TestTagKt.a(modifier, tag)
            composer.A(-564522592)
            // Same change test as the row handler, so both handlers are rebuilt under the same
            // conditions.
            val radioChanged = composer.T(onOptionSelected) or composer.d(index)
            var radioClick = composer.B()
            if (radioChanged || radioClick === g_2.a.a()) {
                radioClick = FilterRadioClick(onOptionSelected, index)
                composer.r(radioClick)
            }
            composer.S()
            // radioColors takes its first colour from Colors.selectedRadioColor and passes 0L for
            // the next two colour arguments.
            RadioButtonKt.a(radioSelected, radioClick as () -> Unit, radioModifier, false, null, radioColors, composer, 0, 24)
            val fontSize = w_2.g(16)
            val fontWeight = v_2.e.h()
            val textColor = T.b_2.a(Colors.optionTextColor, composer, 0)
            // The label shows the text parameter unchanged, coloured from Colors.optionTextColor,
            // with its font size built from 16 by w_2.g.
            TextKt.c(
                text,
                rowScope.c(modifier, alignment.i()),
                textColor,
                fontSize,
                null,
                fontWeight,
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
                null,
                composer,
                199680,
                0,
                131024
            )
            // These closing calls pair with the earlier composer.A calls, innermost first, and
            // composer.t pairs with composer.G; adding or removing one side without the other
            // leaves them unbalanced.
            composer.S()
            composer.t()
            composer.S()
            composer.S()
            if (i.G()) {
                i.R()
            }
        }
    }
}
