/*
 * Provides a single-line CVV input with a numeric keyboard. It caps each edit at three characters
 * and draws grey "0" placeholders after the typed digits. The caller owns the value: every edit is
 * truncated and passed to onValueChanged, and the field shows whatever value comes back. The
 * visual transformation's offset mapping keeps the cursor on the real digits.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
internal fun CreditCardCVVField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,
) {
    BasicTextField(
        value = value,
        onValueChange = { onValueChanged(it.take(3)) },
        modifier = modifier,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        visualTransformation = { cvvVisualTransformation(it) },
        textStyle = TextStyle.Default.copy(
            color = textColor,
            fontSize = 16.sp,
            lineHeight = 22.sp,
            textAlign = TextAlign.End,
        ),
    )
}

// Shows the entered digits followed by styled "0" placeholders up to three characters.
private fun cvvVisualTransformation(
    text: AnnotatedString,
): TransformedText {
    // The value passed in may be longer than three characters, so the display is capped separately
    // from the edit callback.
    val trimmed: String = when {
        text.text.length >= 3 -> text.text.take(3)
        else -> text.text
    }
    val transformed = buildAnnotatedString {
        append(trimmed)
        pushStyle(
            SpanStyle(color = Color.Gray),
        )
        // Inside the builder, this.length is the length of what has been appended so far, which
        // equals trimmed.length. So "12" gets one grey "0", an empty value gets "000", and three
        // digits get no placeholders.
        append("000".take(3 - this.length))
    }
    return TransformedText(
        text = transformed,
        offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return offset.clampCvvOffset(trimmed)
            }

            // For "1" shown as "100", tapping at transformed offset 3 maps back to 1, so the
            // cursor never points into the placeholders. With an empty value, every offset maps to
            // 0.
            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    trimmed.isEmpty() -> text.text.length
                    else -> minOf(offset, text.text.length)
                }
            }
        },
    )
}

// Keeps the cursor within the entered digits instead of the placeholders.
fun Int.clampCvvOffset(
    trimmed: String,
): Int {
    // For "12", offsets 0 to 2 come back unchanged and 3 becomes 2. For an empty value, every
    // offset becomes 0.
    val trailingPos = trimmed.length
    if (trimmed.isEmpty() || (this > 1 && this > trailingPos)) {
        return trailingPos
    }
    return this
}
