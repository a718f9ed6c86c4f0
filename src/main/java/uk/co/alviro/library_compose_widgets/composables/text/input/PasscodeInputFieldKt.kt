/*
 * Renders a row of fixed-width boxes for entering a numeric passcode, backed by one BasicTextField
 * whose own text is never drawn. Only positions listed in enabledFields take input: the nth typed
 * digit lands in box enabledFields[n], while other boxes stay blank and disabled. Each accepted
 * edit is reported to the caller with a completeness flag. The boxes draw from the caller's value,
 * so the caller must pass the reported string back in. CharView styles one box from its focus,
 * enabled and error state, and mask and ordinal format each box's text.
 */
package uk.co.alviro.library_compose_widgets.composables.text.input

import android.icu.text.MessageFormat
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Passcode input field with individual character views styled based on [theme].
 *
 * @param modifier Modifier for the field.
 * @param enabled If controls enabled.
 * @param value Current text value.
 * @param fieldCount Number of characters to expect for field, defaults to 6.
 * @param enabledFields Array of which character views to enable. Disabled ones have no hints, use for things like account numbers embedded.
 * @param onInputTextChange String callback and boolean if digits data is entered and valid for [enabledFields]
 * @param onDone Called if user has entered all required number of digits and clicks DONE on keyboard.
 * @param theme Theme for field.
 * @param maskFields If true every character is replaced with a bullet.
 * @param noHints If true displaying no hints for new characters.
 * @param hasError If true field is shown as having had an error.
 */
@Composable
fun PasscodeInputField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: String,
    fieldCount: Int = 6,
    enabledFields: Array<Int> = (0..<fieldCount).toList().toTypedArray(),
    onInputTextChange: (String, Boolean) -> Unit,
    onDone: () -> Unit,
    theme: PasscodeInputFieldTheme = PasscodeInputFieldTheme.Default(),
    maskFields: Boolean = true,
    noHints: Boolean = false,
    hasError: Boolean = false
) {
    // Screens 400dp wide or more get 56dp boxes, narrower ones 48dp.
    val boxSize = if (LocalConfiguration.current.screenWidthDp.dp >= 400.dp) 56 else 48
    // Local copy of the digits, seeded from value only on first composition; after that it changes
    // through edits, the blank-value reset and the error tap.
    var text by remember { mutableStateOf(value) }
    // A blank value from outside resets the entered text.
    if (value.isBlank()) {
        // Runs on each composition in which value is blank. For an empty string the flag is always
        // false, since length 0 equals the size only when enabledFields is empty, which the second
        // check rules out.
        onInputTextChange(value, value.length == enabledFields.size && enabledFields.isEmpty().not())
        text = value
    }

    // Lists the enabled positions as 1-based ordinals, e.g. enabledFields [0, 1, 4] gives
    // 1st,2nd,5th in an English locale.
    val digitsToEnter = stringResource(id = R.string.passcode_input_enter_digits, enabledFields.joinToString(",") { ordinal(it+1) })
    // Names the position the next digit will fill: text "1" with [0, 1, 4] reads enabledFields[1]
    // = 1 and yields 2nd. It is empty once every enabled position is filled, because indexing
    // there would run past the array.
    val nextDigit = if (text.length < enabledFields.size) stringResource(id = R.string.passcode_input_enter_digit_number, ordinal(enabledFields[text.length] + 1)) else ""
    val fieldComplete = stringResource(id = R.string.passcode_input_field_complete)
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Merging descendants gives accessibility one description for the whole field, picked from the
    // three strings above by how much text has been entered.
    val fieldModifier = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) {
            contentDescription =
                when {
                    text.isEmpty() -> digitsToEnter
                    text.length < enabledFields.size -> nextDigit
                    else -> fieldComplete
                }
        }
        .focusRequester(focusRequester)

    // The decoration lambda below never invokes its inner text field, so only the row of boxes is
    // visible while this field still receives keyboard input.
    BasicTextField(
        modifier = fieldModifier,
        value = text,
        singleLine = true,
        enabled = enabled,
        onValueChange = {
            if ((it.length <= enabledFields.size) && TextUtils.isDigitsOnly(it)) {
                // Edits longer than the enabled count or containing non-digits are dropped without
                // notifying the caller, leaving text unchanged. Accepted edits report completeness
                // as length equal to the enabled count.
                onInputTextChange(it, it.length == enabledFields.size)
                text = it
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                if (text.length == enabledFields.size) onDone()
            }
        )) {
        // Tapping the boxes focuses the text field; in the error state it first clears the entry
        // and reports an empty, incomplete value. A null indication removes the press ripple.
        Row(
            modifier = Modifier
                .clickable(
                    indication = null,
                    onClick = {
                        if (hasError) {
                            text = ""
                            onInputTextChange("", false)
                        }
                        focusRequester.requestFocus()
                    },
                    interactionSource = remember { MutableInteractionSource() }),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Walks every position, not just enabled ones; for an enabled position i, k =
            // enabledFields.indexOf(i) picks value[k] when k is below value.length, otherwise the
            // ordinal hint. With [0, 1, 4] and value "12", boxes 0 and 1 show digits, box 4 shows
            // the 5th hint and is focused, and boxes 2, 3 and 5 stay blank and disabled.
            for (i in 0..<fieldCount) {
                // Disabled positions get indexOf -1, which never equals value.length and is never
                // above value.length - 1, so they are neither focused nor hinted. Boxes read
                // value, not the local text.
                CharView(
                    modifier = Modifier.testTag("PasscodeInputField.field.$i"),
                    text = if (enabledFields.contains(i)) if (enabledFields.indexOf(i) <= value.length - 1) mask(value[enabledFields.indexOf(i)].toString(), maskFields) else if (!noHints) ordinal(i + 1) else "" else "",
                    isFocused = enabledFields.indexOf(i) == value.length,
                    theme = theme,
                    enabled = enabledFields.contains(i),
                    showHint = enabledFields.indexOf(i) > value.length - 1,
                    boxWidthDp = boxSize.dp,
                    hasError = hasError
                )
            }
        }
    }
}

/**
 * Draws one box with a 1dp rounded border whose colour ranks error over focus over enabled, and a
 * background that ranks focus over enabled; the error state changes only the border.
 */
@Composable
private fun CharView(modifier: Modifier = Modifier, text: String, isFocused: Boolean, theme: PasscodeInputFieldTheme, enabled: Boolean = true, showHint: Boolean = true, boxWidthDp: Dp, hasError: Boolean) {
    Box(
        modifier = modifier
            .border(
                1.dp,
                when {
                    hasError -> theme.errorColor.color
                    isFocused -> theme.borderFocusedColor.color
                    enabled -> theme.borderEnabledColor.color
                    else -> theme.borderDisabledColor
                },
                RoundedCornerShape(4.dp)
            )
            .background(
                when {
                    isFocused -> theme.backgroundFocusedColor.color
                    enabled -> theme.backgroundEnabledColor.color
                    else -> theme.backgroundDisabledColor
                }, RoundedCornerShape(4.dp)
            )
            .width(boxWidthDp),
        contentAlignment = Alignment.Center) {
        // Hints and entered or masked characters differ only in colour, chosen by showHint.
        Text(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically),
            text = text,
            color = if (showHint) theme.hintColor else theme.textColor,
            fontSize = 16.sp,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * With enabledFields [0, 1, 4] and unmasked text, these previews step through entry: one digit
 * here, then none, two and three below.
 */
@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldVisibleOneValuePreview() {
    PasscodeInputField(
        value = "1",
        enabledFields = arrayOf(0, 1, 4),
        maskFields = false,
        onInputTextChange = { _, _ -> },
        onDone = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldVisibleEmptyPreview() {
    PasscodeInputField(
        value = "",
        enabledFields = arrayOf(0, 1, 4),
        maskFields = false,
        onInputTextChange = { _, _ -> },
        onDone = {}
    )
}

/**
 * Same single digit as the first preview, wrapped in ComposableTheme built from themeFor(true).
 */
@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldVisibleOneValueBipThemePreview() {
    ComposableTheme(themeFor(true)) {
        PasscodeInputField(
            value = "1",
            enabledFields = arrayOf(0, 1, 4),
            maskFields = false,
            onInputTextChange = { _, _ -> },
            onDone = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldVisibleTwoValuesPreview() {
    PasscodeInputField(
        value = "12",
        enabledFields = arrayOf(0, 1, 4),
        maskFields = false,
        onInputTextChange = { _, _ -> },
        onDone = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldVisibleThreeValuesPreview() {
    PasscodeInputField(
        value = "124",
        enabledFields = arrayOf(0, 1, 4),
        maskFields = false,
        onInputTextChange = { _, _ -> },
        onDone = {}
    )
}

/**
 * The default enabledFields covers all six positions, so with noHints the three boxes after "124"
 * stay empty.
 */
@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldNoHintsPreview() {
    PasscodeInputField(
        value = "124",
        maskFields = false,
        noHints = true,
        onInputTextChange = { _, _ -> },
        onDone = {}
    )
}

/**
 * As above, with the field disabled, which turns off the text field's input.
 */
@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldNoHintsDisabledPreview() {
    PasscodeInputField(
        enabled = false,
        value = "124",
        maskFields = false,
        noHints = true,
        onInputTextChange = { _, _ -> },
        onDone = {}
    )
}

/**
 * Masking stays at its default, so the digits in positions 0, 1 and 5 appear as bullets.
 */
@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldHiddenPreview() {
    PasscodeInputField(
        value = "123",
        enabledFields = arrayOf(0, 1, 5),
        onInputTextChange = { _, _ -> },
        onDone = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldHiddenIncompletePreview() {
    PasscodeInputField(
        value = "1",
        enabledFields = arrayOf(0, 1, 5),
        onInputTextChange = { _, _ -> },
        onDone = {}
    )
}

/**
 * Error state: every box takes the theme's error border colour, and tapping the row clears the
 * entry.
 */
@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldWithError() {
    ComposableTheme(themeFor(false)) {
        PasscodeInputField(
            value = "111",
            enabledFields = arrayOf(0, 1, 4),
            onInputTextChange = { _, _ -> },
            onDone = {},
            hasError = true
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PasscodeTextFieldWithErrorBip() {
    ComposableTheme(themeFor(true)) {
        PasscodeInputField(
            value = "111",
            enabledFields = arrayOf(0, 1, 4),
            onInputTextChange = { _, _ -> },
            onDone = {},
            hasError = true
        )
    }
}

/**
 * Returns a single bullet for any masked text, so callers pass one character at a time.
 */
fun mask(text: String, masked: Boolean): String = if (masked) "\u2022" else text
/**
 * Builds a new ICU MessageFormat on each call and formats the number as an ordinal for the
 * device's default locale.
 */
fun ordinal(index: Int): String = MessageFormat("{0,ordinal}", Locale.getDefault()).format(arrayOf(index)) // i.e. 4th or 1st
