/*
 * Renders an outlined card-number field that keeps at most 16 trimmed characters in local state,
 * reports each accepted edit through onInputChanged and shows a red error line when the caller
 * flags one. The visual transformation shows the entered characters in groups of four with
 * two-space separators, followed by a light-grey tail of a sample number, so the display is always
 * 22 characters wide. Its offset mapping, together with transformedToOriginalOffset, moves cursor
 * positions between the raw text and that display. Focusing the field scrolls the column into
 * view.
 */
package uk.co.alviro.library_compose_widgets.composables.text.input

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CreditCardNumberInputField(hasErrorEnteringCardNumber: Boolean, onInputChanged: (String) -> Unit, hint: String, errorMessage: String) {
    // One requester is remembered across recompositions and attached to the column, so a request
    // scrolls the field and its error line into view together.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .fillMaxWidth()
    )
    {
        val localFocusManager = LocalFocusManager.current
        var text by remember { mutableStateOf("") }
        val textFieldWithInspectorModifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // bringIntoView suspends, so it runs in the composition's coroutine scope
                    // rather than directly in the focus callback.
                    coroutineScope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }

        // Each edit is trimmed of surrounding whitespace. An edit longer than 16 characters is
        // dropped, so the text keeps its previous value. Reaching exactly 16 clears focus before
        // the value is stored and reported.
        OutlinedTextField(
            value = text,
            onValueChange = {
                val value = it.trim()
                if (value.length > 16) return@OutlinedTextField
                if (value.length == 16) localFocusManager.clearFocus()
                text = value
                onInputChanged(text)
            },
            modifier = textFieldWithInspectorModifier,
            singleLine = true,
            maxLines = 1,
            isError = hasErrorEnteringCardNumber,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = {
                localFocusManager.clearFocus()
            }),
            textStyle = MaterialTheme.typography.body1,
            label = {
                Text(
                    text = hint,
                    style = MaterialTheme.typography.body1,
                    color = if (hasErrorEnteringCardNumber) Color.Red else Color.Gray
                )
            },
            visualTransformation = { creditCardNumberTransformation(it) },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = Color.Gray,
                focusedBorderColor = if (hasErrorEnteringCardNumber) Color.Red else Color.Black,
                unfocusedBorderColor = if (hasErrorEnteringCardNumber) Color.Red else Color.Black
            )
        )
        // The field does not validate the digits itself; this line appears only while the caller
        // passes true.
        if (hasErrorEnteringCardNumber) {
            Text(
                text = errorMessage,
                style = MaterialTheme.typography.caption.copy(color = Color.Red),
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 16.dp)
                    .bringIntoViewRequester(bringIntoViewRequester)
            )
        }
    }
}

// Groups the digits in blocks of four and fills the rest with a sample card number.
fun creditCardNumberTransformation(text: AnnotatedString): TransformedText {
    // Characters past the sixteenth are cut off, so the display never exceeds four groups and the
    // grey tail's length below can never go negative.
    val trimmed = if (text.text.length >= 16) text.text.substring(0..15) else text.text
    val annotatedString = buildAnnotatedString {
        trimmed.forEachIndexed { index, char ->
            append(char)
            // Two spaces follow indices 3, 7 and 11 but not 15, putting separators at display
            // positions 4-5, 10-11 and 16-17.
            if (index % 4 == 3 && index != 15) {
                append("  ")
            }
        }
        pushStyle(SpanStyle(color = Color.LightGray))
        // length is the builder's current length, so the grey tail fills exactly the rest of the
        // 22 characters. With 12345 the shown part is "1234  5" (7 characters) and takeLast(15)
        // appends "678  1234  5678"; with 16 digits nothing is appended.
        append("1234  5678  1234  5678".takeLast(22 - length))
    }
    val creditCardOffsetTranslator = object : OffsetMapping {
        // A raw offset shifts by two for each separator before it: offset 4, just after the first
        // group, maps to 6, past the spaces, and 16 maps to 22.
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset <= 3 -> offset
                offset <= 7 -> offset + 2
                offset <= 11 -> offset + 4
                offset <= 16 -> offset + 6
                else -> 22
            }
        }

        // Passing trimmed lets a cursor placed in the grey tail land at the end of the entered
        // digits.
        override fun transformedToOriginal(offset: Int): Int {
            return transformedToOriginalOffset(offset, trimmed)
        }
    }
    return TransformedText(annotatedString, creditCardOffsetTranslator)
}

// Maps a position in the spaced display back to a position in the entered digits, never past their end.
fun transformedToOriginalOffset(offset: Int, trimmed: String): Int {
    val length = trimmed.length
    var original = offset
    // With no digits every display offset maps to 0. Offsets inside a separator snap to the group
    // start after it: display 5 gives max(3, 4) = 4 and 11 gives max(7, 8) = 8, while 7 gives 5.
    if (trimmed.isEmpty()) {
        original = length
    } else if (offset in 5 until 11) {
        original = maxOf(offset - 2, 4)
    } else if (offset in 11 until 17) {
        original = maxOf(offset - 4, 8)
    } else if (offset >= 17) {
        original = maxOf(offset - 6, 12)
    }
    // The clamp keeps the cursor within the entered digits: with five digits, display offset 20
    // would map to 14 but returns 5.
    return if (original <= length) original else length
}
