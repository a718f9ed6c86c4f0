/*
 * Stores the dots indicator preview as a composable lambda that calls it.
 */
package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.runtime.Composable

internal val previewDotsIndicatorContent: @Composable () -> Unit = { previewDotsIndicator() }
