/*
 * Renders a centred numeric text field for a card expiry date and draws it as MM/YY. The caller's
 * state keeps at most four raw characters. formatExpiry builds the displayed text by putting a
 * slash after the second digit and filling the unused tail with a magenta MM/YY hint. Its
 * OffsetMapping uses expiryOffset to move the cursor across that slash. The caller owns the value,
 * and each edit is trimmed to four characters before being passed back.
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
fun CreditCardExpiryField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black,
) {
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
    )
    BasicTextField(
        value = value,
        onValueChange = {
            onValueChanged(it.take(4))
        },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        textStyle = TextStyle.Default.copy(
            color = textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        ),
        singleLine = true,
        visualTransformation = {
            formatExpiry(it)
        },
    )
}

private fun formatExpiry(textFieldValue: AnnotatedString): TransformedText {
    val expiryNumber = when {
        textFieldValue.text.length < 4 -> textFieldValue.text
        else -> textFieldValue.text.take(4)
    }

    val transformedText = buildAnnotatedString {
        expiryNumber.forEachIndexed { index, ch ->
            append(ch)
            if (index == 1) append("/")
        }
        // Remaining part of the "MM/YY" hint after the typed digits
        pushStyle(SpanStyle(color = Color.Magenta))
        // The hint length is five minus what is already built: "1" becomes "1M/YY", "12" becomes
        // "12/YY", and four digits give "12/34" with nothing appended.
        append("MM/YY".takeLast(5 - length))
    }
    val original = expiryNumber
    return TransformedText(
        transformedText,
        object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                expiryOffset(offset, original)

            override fun transformedToOriginal(offset: Int): Int =
                when {
                    offset <= 1 -> offset
                    // With an empty input, the cap below turns every offset into 0, so the cursor
                    // cannot land inside the hint.
                    expiryNumber.isEmpty() -> 5
                    else -> offset - 1
                }.coerceAtMost(original.length)
        },
    )
}

fun expiryOffset(
    offset: Int,
    trimmed: String,
): Int {
    val length = trimmed.length
    return when {
        length == 0 -> length // Source string is empty
        offset <= 1 -> offset // Offset is at the first two numbers
        // Offsets past the second digit skip the slash: with "1234", offset 3 maps to 4, and
        // offsets beyond the text clamp to its length.
        offset <= trimmed.length -> offset + 1 // Rest of the numbers
        else -> length
    }
}
