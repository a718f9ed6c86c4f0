/*
 * Shows a classic Android view as a tappable button inside Compose, plus two fixed-size previews
 * of it. The view sits top-centre in a column that fills the available space. A Box dims it to
 * half opacity while isAdding is true, and taps reach the caller's lambda through the view's click
 * listener.
 */
package uk.co.alviro.creditcard.gpay.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import uk.co.alviro.creditcard.gpay.ui.BindingFrameLayout

/**
 * COMPOSABLE showing the "Add to Google Wallet" button.
 *
 * @param modifier the modifier to be applied to the button
 * @param onTapAction the action that will be run when the button gets clicked
 * @param isAdding if set to true the button is shown semi-transparent
 */
@Composable
@Suppress("ktlint:standard:function-naming")
internal fun AddToGPayButton(
    modifier: Modifier = Modifier,
    onTapAction: () -> Unit,
    isAdding: Boolean,
) {
    // The caller's modifier is applied here and again to the AndroidView, so the previews' 240x64
    // dp size constrains both.
    Column(
        modifier
            .fillMaxWidth()
            .testTag("Add_To_Wallet_Button")
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight with fill = false gives the Box at most its share of the column height without
        // stretching it.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .weight(1f, fill = false)
                .alpha(if (isAdding) 0.5f else 1f),
        ) {
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    BindingFrameLayout(context).apply {
                        // factory runs when the view is first created, and this listener forwards
                        // each tap to onTapAction.
                        setOnClickListener { onTapAction.invoke() }
                    }
                },
            )
        }
    }
}

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun AddToGPayPreview() {
    AddToGPayButton(
        modifier = Modifier
            .size(240.dp, 64.dp),
        onTapAction = {},
        isAdding = false,
    )
}

/**
 * Same size as the preview above but with isAdding true, so the button renders at 0.5 alpha.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
internal fun AddToGPayAddingPreview() {
    AddToGPayButton(
        modifier = Modifier
            .size(240.dp, 64.dp),
        onTapAction = {},
        isAdding = true,
    )
}
