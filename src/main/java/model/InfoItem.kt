package model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * An image of an info screen: its drawable, what it reads as, and an optional tint and click.
 */
data class InfoItem(
    @DrawableRes val icon: Int,
    val contentDescription: String,
    val iconTint: Color? = null,
    val onClick: (() -> Unit)? = null,
)
