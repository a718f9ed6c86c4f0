/*
 * Renders a numeric single-line text field for a card number. The caller's value is passed through
 * unchanged except that each edit is trimmed to sixteen characters. The displayed formatting and
 * cursor mapping come from the library's creditCardNumberTransformation.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.composables.text.input.creditCardNumberTransformation

@Composable
fun CreditCardNumberField(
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
        onValueChange = { onValueChanged(it.take(16)) },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        textStyle = TextStyle.Default.copy(
            color = textColor,
            fontSize = 16.sp,
            lineHeight = 22.sp,
        ),
        singleLine = true,
        visualTransformation = {
            creditCardNumberTransformation(it)
        },
    )
}
