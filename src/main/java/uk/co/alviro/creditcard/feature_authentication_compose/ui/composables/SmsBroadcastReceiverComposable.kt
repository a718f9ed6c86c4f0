/*
 * Keeps an SMS broadcast receiver registered while this composable is in the composition, and
 * hands each intent it delivers to an activity-result launcher after hiding the keyboard. When
 * that activity returns successfully with data, the SMS message text is read from the result and
 * passed to onSmsReceived. The receiver is unregistered on dispose, and any failure there goes to
 * onBroadcastUnregisterError.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui.composables

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.google.android.gms.auth.api.phone.SmsRetriever
import androidx.activity.result.contract.ActivityResultContracts
import sms.registrarBroadcastReceiver

@Composable
fun SmsBroadcastReceiverComposable(
    onSmsReceived: (String?) -> Unit,
    onBroadcastUnregisterError: (Exception) -> Unit
) {
    val context = LocalContext.current
    // Remembered across recompositions, so the receiver callback launches through the same
    // registered launcher.
    val smsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()) {
            handleSmsResult(it, onSmsReceived)
        }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The receiver lives as long as this composable is in the composition.
    DisposableEffect(Unit) {
        val smsBroadcastReceiver = registrarBroadcastReceiver(context = context) { intent ->
            keyboardController?.hide()
            // A null intent launches nothing.
            intent?.let(smsLauncher::launch)
        }

        onDispose {
            try {
                // Errors here go to the caller so that leaving the composition does not crash.
                context.unregisterReceiver(smsBroadcastReceiver)
            } catch (exception: Exception) {
                onBroadcastUnregisterError(exception)
            }
        }
    }
}

private fun handleSmsResult(result: ActivityResult, onSmsReceived: (String?) -> Unit) {
    // A cancelled result or one without data is dropped and onSmsReceived is not called; the
    // message passed on can still be null if the extra is absent.
    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        val message = result.data
            ?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        onSmsReceived(message)
    }
}
