/*
 * Stores the one-card credit card pager preview as a composable lambda.
 */
package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.runtime.Composable

internal val creditCardPagerOneCardPreviewContent: @Composable () -> Unit = { CreditCardPagerOneCardPreview() }
