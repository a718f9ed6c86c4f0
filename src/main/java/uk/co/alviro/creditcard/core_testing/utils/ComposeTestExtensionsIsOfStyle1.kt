/*
 * A node predicate that compares the whole TextStyle by equality, so any attribute that differs
 * fails.
 */
package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.TextStyle

internal class ComposeTestExtensionsIsOfStyle1(private val style: TextStyle) : (SemanticsNode) -> Boolean {

    override fun invoke(it: SemanticsNode): Boolean {
        val result = TextLayoutResults.of(it)
        return result?.let { result.first().layoutInput.style == style } ?: false
    }
}
