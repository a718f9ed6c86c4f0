/*
 * Holds a reassignable composable that by default renders FullScreenLoadingSpinner with its
 * half-opacity background.
 */
package uk.co.alviro.library_compose_widgets.composables.loading

import androidx.compose.runtime.Composable

internal object FullScreenLoadingSpinnerLambda {
  @JvmStatic
  internal var previewContent: @Composable () -> Unit = {
      FullScreenLoadingSpinner()
  }
}
