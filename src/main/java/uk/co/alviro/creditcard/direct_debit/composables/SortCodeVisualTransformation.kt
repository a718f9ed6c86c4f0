/*
 * Renders up to six typed digits as a dashed sort code for a Compose text field. It also supplies
 * the offset mapping the field uses to translate cursor positions between the raw digits and the
 * dashed display.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class SortCodeVisualTransformation(
    private val spanStyle: SpanStyle
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Anything past six characters is cut off for display only, because filter never changes
        // the value passed in.
        val trimmed = if (text.text.length >= 6) text.text.substring(0..5) else text.text
        // Shows the digits in pairs separated by dashes, e.g. 12-34-56
        val annotatedString = AnnotatedString.Builder().run {
            for (i in trimmed.indices) {
                append(trimmed[i])
                // Dashes go after indices 1 and 3 only. So "123" shows as "12-3", and no dash
                // follows the sixth digit.
                if (i % 2 == 1 && i != 5) {
                    append("-")
                }
            }
            pushStyle(spanStyle)
            toAnnotatedString()
        }
        val sortCodeOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return text.length
            }

            override fun transformedToOriginal(offset: Int): Int {
                return sortCodeOffsetToOriginal(offset)
            }

        }
        return TransformedText(annotatedString, sortCodeOffsetTranslator)
    }
}

/**
 * Maps a position in "12-34-56" back to the digits: the dashes after the second and fourth digit
 * are skipped.
 */
private fun sortCodeOffsetToOriginal(offset: Int): Int = when {
    offset <= 2 -> offset
    // Offset 4, just after the "3" in "12-34-56", maps back to 3, and offset 8 maps back to 6.
    offset <= 5 -> offset - 1
    else -> offset - 2
}
