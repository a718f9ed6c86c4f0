/*
 * Renders a sample TextInputLayoutField labelled for an email address inside a Box with a
 * background and padding. Both callbacks do nothing.
 */
package uk.co.alviro.library_compose_widgets.composables.text.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal val TextInputLayoutFieldLambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier.let {
            // Background comes before padding, so the colour also fills the 8 dp inset around the
            // field.
            it
                .background(Color.Companion.k())
                .padding(8.dp)
        },
        contentAlignment = Alignment.Companion.o(),
    ) {
        // Passes onTextChanged and labelText, not the onTextChange and label names that the
        // sibling lambdas use.
        TextInputLayoutField(
            onTextChanged = {},
            onDone = {},
            labelText = "Email address"
        )
    }
}
