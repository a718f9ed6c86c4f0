/*
 * A node predicate that holds when the first text layout result's colour equals the given Color; a
 * null result gives false.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsNode

internal class ComposeTestExtensionsIsOfColor1(private val color: Color) : (SemanticsNode) -> Boolean {

    override fun invoke(it: SemanticsNode): Boolean {
        val result = TextLayoutResults.of(it)
        return result?.let { it.first().layoutInput.style.color == color } ?: false
    }
}
