/*
 * Wraps a single-line outlined text field with a numeric keyboard, a Done action, themed colours
 * and an optional character limit. Each edit goes through onValueChange. Below the limit the text
 * is passed to onValueChanged as it is. At or above the limit it is cut to maxLength, focus moves
 * down and onDone runs. Pressing Done clears focus before calling onDone, so the caller's callback
 * runs with the field unfocused. A preview composable shows the field with a sample value and no
 * limit.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import resources.ColorResources
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun TextInputField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    onDone: (() -> Unit)? = null,
    enabled: Boolean = true,
    hasError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    placeholder: String? = null,
    labelText: String,
    maxLength: Int = 0,
) {
    val focusManager = LocalFocusManager.current
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            onDone?.invoke()
        }
    )
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = colorResource(id = ColorResources.inputFocused),
        cursorColor = colorResource(id = ColorResources.inputFocused),
        unfocusedBorderColor = Color.Black,
        focusedLabelColor = colorResource(id = ColorResources.inputFocused),
        unfocusedLabelColor = Color.Black,
    )
    OutlinedTextField(
        value = value,
        onValueChange = { field ->
            // Once the limit is reached, keep only maxLength characters and move on
            if (maxLength != 0 && field.length >= maxLength) {
                onValueChanged(field.take(maxLength))
                focusManager.moveFocus(FocusDirection.Down)
                onDone?.invoke()
            } else {
                onValueChanged(field)
            }
        },
        modifier = modifier.testTag("AmountInputField"),
        enabled = enabled,
        isError = hasError,
        textStyle = MaterialTheme.typography.body1,
        label = { Text(text = labelText) },
        placeholder = { placeholder?.let { Text(text = it) } },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = colors,
    )
}

@Composable
fun TextInputFieldPreview() = ComposableTheme(themeFor()) {
    TextInputField(
        value = "123",
        onValueChanged = {},
        modifier = Modifier.fillMaxWidth(),
        enabled = true,
        hasError = false,
        labelText = "label",
    )
}
