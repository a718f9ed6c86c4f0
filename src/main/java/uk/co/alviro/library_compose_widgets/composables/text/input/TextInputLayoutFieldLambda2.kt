/*
 * Renders a sample TextInputLayoutField labelled for an email address inside a Box with a
 * background and padding. Its callbacks do nothing.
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

internal val TextInputLayoutFieldLambda2: @Composable () -> Unit = {
    Box(
        modifier = Modifier.let {
            // Background is applied before padding, so the colour covers the 8 dp inset as well as
            // the field.
            it
                .background(Color.Companion.k())
                .padding(8.dp)
        },
        contentAlignment = Alignment.Companion.o(),
    ) {
        // No textValue or error arguments are passed, so whatever defaults TextInputLayoutField
        // declares apply here.
        TextInputLayoutField(
            onTextChange = {},
            onDone = {},
            label = "Email address"
        )
    }
}
