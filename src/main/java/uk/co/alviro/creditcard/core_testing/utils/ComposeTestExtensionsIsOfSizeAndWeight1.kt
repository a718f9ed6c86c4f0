/*
 * A node predicate that checks the first text layout result's font size and weight; a null result
 * gives false.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitType

internal class ComposeTestExtensionsIsOfSizeAndWeight1(private val fontSizeSp: Float, private val textWeight: FontWeight) : (SemanticsNode) -> Boolean {

    override fun invoke(it: SemanticsNode): Boolean {
        val result = TextLayoutResults.of(it)
        return result?.let {
            // The size must match in value and in sp units, so 16f fails against 16.em, whose
            // value is 16f but whose type is Em.
            it.first().layoutInput.style.fontSize.value == fontSizeSp &&
            it.first().layoutInput.style.fontSize.type == TextUnitType.Sp &&
            it.first().layoutInput.style.fontWeight == textWeight
        } ?: false
    }
}
