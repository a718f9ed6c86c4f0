/*
 * Supplies a reusable composable lambda that draws the design system's back-arrow vector, tinted
 * with the theme's primary colour and given a content description.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.decisionDeclined

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import designsystem.R

internal val backArrowIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
        contentDescription = "Arrow Back",
        tint = MaterialTheme.colors.primary,
    )
}
