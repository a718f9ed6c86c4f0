/*
 * Renders a centred numeric field for a payment amount that shows a "Minimum Due" label while
 * empty and a pound-prefixed amount otherwise. The composable remembers a VisualTransformation
 * keyed on minAmount, and that transformation calls minimumDueTransformation each time the text is
 * drawn. That function also rewrites the file-level minimumDueLabel, which getMinimumDueLabel
 * returns, so the getter reflects the last minimum that passed through a transformation. The base
 * text colour is the alert colour when either subtitle flag is set and white otherwise.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import colors.PaymentsColors.alertColor
import colors.PaymentsColors.minimumDueColor

@Composable
fun MinimumAmountField(
    value: String,
    minAmount: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    showMinReqSubtitle: Boolean = false,
    showLessCBSubtitle: Boolean = false,
) {
    // Keyed on minAmount, so a new transformation, and with it a new label, is created only when
    // the minimum changes.
    val transformation = remember(minAmount) {
        VisualTransformation {
            minimumDueTransformation(it, minAmount)
        }
    }

    var color = alertColor
    if (!showLessCBSubtitle && !showMinReqSubtitle) {
        color = Color.White
    }

    BasicTextField(
        value = value,
        onValueChange = {
            onValueChanged(it)
        },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        textStyle = TextStyle.Default.copy(
            color = color,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        ),
        singleLine = true,
        visualTransformation = transformation,
    )
}

private var minimumDueLabel = "Minimum Due £X.X"

/**
 * Shows the "Minimum Due" label while the input is empty, otherwise the amount with a
 * currency sign, highlighted when it is "0.00" or below 0.02.
 */
private fun minimumDueTransformation(
    value: AnnotatedString,
    setMinimumDue: String,
): TransformedText {
    minimumDueLabel = "Minimum Due $setMinimumDue"
    val text = value.text
    val transformedText = buildAnnotatedString {
        if (text.isEmpty()) {
            // Display label with placeholder
            pushStyle(
                SpanStyle(color = minimumDueColor),
            )
            // The builder is still empty at this point, so takeLast keeps the whole label.
            append(minimumDueLabel.takeLast(minimumDueLabel.length - length))
        } else {
            // Format numpads with currency
            pushStyle(
                SpanStyle(
                    color = when {
                        // Amounts strictly between 0 and 0.02, and the exact string "0.00", get
                        // the alert colour: "0.01" is highlighted, while "0.02" and "0" are not.
                        text == "0.00" || text.toDouble() > 0.0 && text.toDouble() < 0.02 -> alertColor
                        else -> Color.White
                    },
                ),
            )
            append("£$text")
        }
    }

    return TransformedText(
        transformedText,
        object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                if (text.isEmpty()) value.text.length else offset + 1

            override fun transformedToOriginal(offset: Int): Int =
                (if (text.isEmpty()) getMinimumDueLabel().length else offset - 1).coerceIn(0, text.length)
        },
    )
}

fun getMinimumDueLabel(): String {
    return minimumDueLabel
}
