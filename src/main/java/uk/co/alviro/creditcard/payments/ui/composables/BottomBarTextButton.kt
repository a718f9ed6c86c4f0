package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.sp

/** Content of the bottom bar's text button, showing [text] in the current locale's upper case. */
@Suppress("ktlint:standard:function-naming")
internal fun BottomBarTextButton(
    text: String,
): @Composable RowScope.() -> Unit =
    {
        Text(
            text = text.toUpperCase(Locale.current),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
