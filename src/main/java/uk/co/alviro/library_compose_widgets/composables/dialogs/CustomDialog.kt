/*
 * Shows a styled Material alert dialog with a confirm button, an optional dismiss button, an
 * optional title and a body, plus a design preview. Confirm runs onConfirm, while a back press, an
 * outside tap and the dismiss button all go through one local helper that calls onDismiss if it is
 * set. Button labels are upper-cased with fixed English rules, and test tags mark the buttons,
 * title and body.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import java.util.Locale
import resources.ColorDefaults
import resources.Strings

/**
 * Default texts and colours are read from resources during composition. Passing null for
 * dismissButtonText removes only the button; back and outside taps still reach onDismiss.
 */
@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String,
    confirmButtonText: String = stringResource(Strings.dialogConfirmText),
    dismissButtonText: String? = stringResource(Strings.dialogDismissText),
    confirmButtonColor: Color = colorResource(ColorDefaults.dialogButton),
    dismissButtonColor: Color = colorResource(ColorDefaults.dialogButton),
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)? = null
) {
    // Keeps all dismiss paths identical. With onDismiss null they do nothing, and the dialog stays
    // shown until the caller stops composing it.
    fun onDismissAction() {
        onDismiss?.invoke()
    }

    AlertDialog(
        onDismissRequest = {
            onDismissAction()
        },
        confirmButton = {
            TextButton(onClick = {
                onConfirm()
            }, modifier = Modifier.testTag(stringResource(Strings.dialogConfirmButtonTag))) {
                // Locale.ENGLISH keeps casing independent of the device locale, so "ok" always
                // becomes "OK".
                Text(
                    text = confirmButtonText.uppercase(Locale.ENGLISH),
                    color = confirmButtonColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        },
        modifier = modifier,
        dismissButton = if (dismissButtonText == null) {
            // A null slot makes AlertDialog lay out no dismiss button at all.
            null
        } else {
            {
                TextButton(onClick = {
                    onDismissAction()
                }, modifier = Modifier.testTag(stringResource(Strings.dialogDismissButtonTag))) {
                    Text(
                        text = dismissButtonText.uppercase(Locale.ENGLISH),
                        color = dismissButtonColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        },
        title = {
            if (title != null) {
                // The title slot is always passed but draws nothing when title is null.
                Text(text = title, modifier = Modifier.testTag("CustomDialogTitleTag"), fontWeight = FontWeight.Bold, fontSize = 20.sp)
            }
        },
        text = {
            Text(text = body, modifier = Modifier.testTag("CustomDialogBodyTag"), fontSize = 14.sp, color = Color.Black)
        },
        backgroundColor = Color.White,
        contentColor = Color.Black,
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewCustomDialog() {
    // Uses the default button texts and colours, so the dismiss button appears with no callback.
    CustomDialog(
        body = "Are you sure you want to proceed with this action",
        onConfirm = {}
    )
}
