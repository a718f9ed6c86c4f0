/*
 * Holds a reassignable composable that by default renders the completed-state preview of
 * BipFullScreenLoadingSpinner.
 */
package uk.co.alviro.library_compose_widgets.composables.loading

import androidx.compose.runtime.Composable

internal object BipFullScreenLoadingSpinnerPreviewLambda {
  @JvmStatic
  internal var previewContent: @Composable () -> Unit = {
      BipFullScreenLoadingSpinnerPreview()
  }
}
