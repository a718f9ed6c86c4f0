/*
 * Draws a single-line decimal amount field whose displayed text comes from a visual
 * transformation. An empty value shows a minimum-due placeholder, and a filled one gets a £ prefix
 * and a red or black colour. The offset mapping shifts cursor positions by one for that prefix.
 * Each run of the transformation also overwrites the top-level minimumDueLabel with the latest
 * minAmount.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import palette.Colors

/**
 * Written only by buildMinimumDueText; the initial text stands until the first transformation
 * runs.
 */
var minimumDueLabel = "Minimum Due £X.X"
    private set

@Composable
fun MinimumAmountField(
    value: String,
    minAmount: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    showMinReqSubtitle: Boolean = false,
    showLessCBSubtitle: Boolean = false,
) {

    // Keyed on minAmount, so the transformation is rebuilt when the minimum changes.
    val visualTransformation = remember(minAmount) {
        VisualTransformation { text ->
            buildMinimumDueText(text, minAmount)
        }
    }

    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Decimal
    )

    // Either subtitle flag turns the base text red, but the colour spans in the transformed text
    // take precedence over it.
    val textStyle = MaterialTheme.typography.body1.copy(
        lineHeight = 22.sp,
        textAlign = TextAlign.End,
        color = if (showLessCBSubtitle || showMinReqSubtitle) Colors.Error else Color.Black
    )

    BasicTextField(
        value = value,
        onValueChange = { onValueChanged(it) },
        modifier = modifier,
        textStyle = textStyle,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = true
    )
}

private fun buildMinimumDueText(
    text: AnnotatedString,
    minAmount: String
): TransformedText {
    val amountText = text.text
    minimumDueLabel = "Minimum Due $minAmount"

    val annotated = buildAnnotatedString {
        if (amountText.isEmpty()) {
            // While the field is empty the minimum due label is shown as a placeholder
            pushStyle(SpanStyle(Colors.Black_o100))
            // Nothing has been appended yet, so length is zero and the whole label is appended.
            append(minimumDueLabel.takeLast(minimumDueLabel.length - length))
        } else {
            // Zero, and amounts strictly between 0 and 0.02, are shown in the
            // error colour, so "0.01" is red and "0.02" is not.
            val color: Color =
                if (amountText.toDouble() == 0.0 ||
                    (amountText.toDouble() > 0 && amountText.toDouble() < 0.02)
                ) {
                    Colors.Error
                } else {
                    Color.Black
                }

            pushStyle(SpanStyle(color))
            // For example, the raw value "12.5" is shown as "£12.5", one character longer, which
            // the offset mapping accounts for.
            append("£$amountText")
        }
    }

    val offsetMapping = object : OffsetMapping {
        // While empty this returns 0, because text.text is amountText, so the cursor sits before
        // the placeholder.
        override fun originalToTransformed(offset: Int): Int = if (amountText.isEmpty()) {
            text.text.length
        } else {
            offset + 1 // plus one of the visible prefix
        }

        // For example, transformed offset 3 in "£12.5" maps to 2, and offset 0, before the £, is
        // clamped to 0.
        override fun transformedToOriginal(offset: Int): Int = if (amountText.isEmpty()) {
            text.text.length
        } else {
            (offset - 1).coerceIn(0, amountText.length) // minus one of the visible prefix
        }
    }

    return TransformedText(annotated, offsetMapping)
}
