package uk.co.alviro.library_compose_widgets.composables.text.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * TextInputLayout composable.
 * It has a label, input field and error indicator.
 * Label will have a small animation on focus/unfocus accompanied with color change as per theme.
 * Border, label and cursor use the error color if it is in error state. If it is in error state then a
 * error text will be visible.
 *
 * @param modifier modifier applied to the input field
 * @param text string to show in this editable field
 * @param onTextChanged method to get notified for user interactions i.e. Key input events
 * @param onDone method to get notified when done action is triggered by user
 * @param hasError boolean to indicate either display error text or not
 * @param errorText text to display below the field when [hasError] is true
 * @param labelText text to display in the label area
 * @param keyboardType type of Keyboard to launch when user in editing mode.
 *  If not provided it will launch typical keyboard [KeyboardType.Text]
 *  You may choose [KeyboardType.Number] etc. to launch the specialised keyboard.
 *  If unspecified default is [KeyboardType.Text]
 * @param focusedColor color of the border, label and cursor while focused
 * @param unFocusedColor color of the border and label while not focused
 * @param errorColor color of the border, label, cursor and error text in error state
 * @param leadingId string resource id of the text to display at the leading area
 */
@Composable
fun TextInputLayoutField(
    modifier: Modifier = Modifier,
    text: String = "",
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit,
    hasError: Boolean = false,
    errorText: String = "",
    labelText: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    focusedColor: Color = MaterialTheme.colors.primary,
    unFocusedColor: Color = MaterialTheme.colors.onSurface,
    errorColor: Color = MaterialTheme.colors.error,
    leadingId: Int? = null,
) {
    // Read during composition because CompositionLocals cannot be read inside the keyboard action
    // lambda, which runs outside composition.
    val focusManager = LocalFocusManager.current

    Column {

        // The caller's modifier applies only to the field, not the Column, so the error text below
        // ignores it. The fixed test tag lets UI tests find the field whatever modifier is passed.
        OutlinedTextField(
            modifier = modifier.testTag("TextInputLayoutField"),
            value = text,
            onValueChange = { onTextChanged(it) },
            label = {
                Text(
                    modifier = Modifier.testTag("TextInputLayoutFieldLabel"),
                    text = labelText,
                )
            },
            leadingIcon = if (leadingId != null) {
                {
                    // The slot lambda is built only when leadingId is non-null. Passing null keeps
                    // the leading area empty, so the label and text start with no reserved space.
                    Text(
                        text = stringResource(id = leadingId),
                        modifier = Modifier.padding(0.dp),
                    )
                }
            } else null,
            isError = hasError,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                onDone()
            }),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = focusedColor,
                errorBorderColor = errorColor,
                cursorColor = focusedColor,
                errorCursorColor = errorColor,
                focusedLabelColor = focusedColor,
                unfocusedBorderColor = unFocusedColor,
                unfocusedLabelColor = unFocusedColor,
                errorLabelColor = errorColor,
            ),
        )

        // errorText is shown only while hasError is true. With an empty errorText an empty row
        // still appears, pushing content down by its top padding.
        if (hasError) {
            Text(
                text = errorText,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 4.dp,
                    )
                    .testTag("TextInputLayoutFieldError"),
                style = MaterialTheme.typography.h4,
                color = errorColor,
            )
        }
    }
}

/**
 * The four themed previews cover the default and error states under both themeFor flags, false and
 * true.
 */
@Composable
@Preview
fun DefaultTextInputLayoutFieldPreview() {
    ComposableTheme(
        themeFor(false),
    ) {
        TextInputLayoutField(
            text = "Default",
            labelText = "Amount",
            onTextChanged = {},
            onDone = {},
            leadingId = null,
        )
    }
}

@Composable
@Preview
fun ErrorTextInputLayoutFieldPreview() {
    ComposableTheme(
        themeFor(false),
    ) {
        TextInputLayoutField(
            text = "Error",
            labelText = "Amount",
            hasError = true,
            errorText = "Please enter valid amount",
            onTextChanged = {},
            onDone = {},
            leadingId = null,
        )
    }
}

@Composable
@Preview
fun DefaultBipTextInputLayoutFieldPreview() {
    ComposableTheme(
        themeFor(true),
    ) {
        TextInputLayoutField(
            text = "Default",
            labelText = "Amount",
            onTextChanged = {},
            onDone = {},
            leadingId = null,
        )
    }
}

@Composable
@Preview
fun ErrorBipTextInputLayoutFieldPreview() {
    ComposableTheme(
        themeFor(true),
    ) {
        TextInputLayoutField(
            text = "Error",
            labelText = "Amount",
            hasError = true,
            errorText = "Please enter valid amount",
            onTextChanged = {},
            onDone = {},
            leadingId = null,
        )
    }
}

@Composable
@Preview
fun TextInputLayoutFieldWithLeadingIconPreview() {
    // This preview has no ComposableTheme, so the default colours come from whichever
    // MaterialTheme is in effect. That is why errorColor is passed from a resource here.
    Box(
        modifier = Modifier
            .background(Color.Unspecified)
            .padding(8.dp),
    ) {
        // Shows the leading text slot, filled from the pound symbol resource, together with the
        // error state.
        TextInputLayoutField(
            text = "0.0",
            onTextChanged = {},
            onDone = {},
            hasError = true,
            errorText = "Please enter valid amount",
            labelText = "Amount",
            errorColor = colorResource(id = R.color.error_color),
            leadingId = R.string.text_pound_symbol,
        )
    }
}
