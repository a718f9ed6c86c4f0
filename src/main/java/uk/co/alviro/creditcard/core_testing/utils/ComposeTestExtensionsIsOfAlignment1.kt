/*
 * A node predicate that holds when the first text layout result's alignment equals the given
 * TextAlign; a null result gives false.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.style.TextAlign

internal class ComposeTestExtensionsIsOfAlignment1(private val textAlign: TextAlign) : (SemanticsNode) -> Boolean {
    override fun invoke(it: SemanticsNode): Boolean {
        val result = TextLayoutResults.of(it)
        return result?.let { result.first().layoutInput.style.textAlign == textAlign } ?: false
    }
}
