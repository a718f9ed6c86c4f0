/*
 * Holds one composable lambda with a RowScope receiver that draws a string resource in upper case,
 * colored from a color resource and styled from the theme's typography.
 */
package uk.co.alviro.library_compose_widgets.composables.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import java.util.Locale
import resources.DirectDebitDefaults
import resources.FaqItem

/**
 * Content of the month picker's outlined button: its label in upper case.
 */
object ComposableSingletonsMonthPickerDialogKt {
    /**
     * As a val on an object, one lambda instance serves every use, and its RowScope receiver fits
     * row-scoped content slots such as a button's; Locale.ENGLISH keeps the upper-casing
     * independent of the device locale.
     */
    val monthPickerButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                DirectDebitDefaults.monthPickerButtonText,
            ).uppercase(Locale.ENGLISH),
            color = colorResource(
                FaqItem.monthPickerButtonTextColor,
            ),
            style = MaterialTheme
                .typography
                .e(),
        )
    }
}
