package uk.co.alviro.creditcard.core_testing.utils

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult

/**
 * The text layouts of a node, as its GetTextLayoutResult action hands them out; null when the
 * node lays out no text.
 */
internal object TextLayoutResults {
    fun of(node: SemanticsNode): List<TextLayoutResult>? {
        val results = mutableListOf<TextLayoutResult>()
        node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(results)
        return results.ifEmpty { null }
    }
}
