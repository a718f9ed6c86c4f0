/*
 * Renders a sample TextInputLayoutField for an email address with the error flag set, an error
 * message and prefilled text, inside a Box with a background and padding.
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

internal val TextInputLayoutFieldLambda4: @Composable () -> Unit = {
    Box(
        modifier = Modifier.let {
            // Background before padding: the colour spans the whole box, including the 8 dp inset
            // around the field.
            it
                .background(Color.Companion.k())
                .padding(8.dp)
        },
        contentAlignment = Alignment.Companion.o(),
    ) {
        // Same set of error arguments as the username sample, here with an email label, message
        // and starting value.
        TextInputLayoutField(
            onTextChange = {},
            onDone = {},
            label = "Email address",
            isError = true,
            errorText = "please enter valid email address",
            textValue = "user@mail.example",
        )
    }
}
