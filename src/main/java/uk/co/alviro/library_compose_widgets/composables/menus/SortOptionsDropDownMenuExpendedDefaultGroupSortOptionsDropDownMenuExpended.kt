package uk.co.alviro.library_compose_widgets.composables.menus

import androidx.compose.runtime.Composable

// Content showing the sort options dropdown in its expanded state.
internal val sortOptionsDropDownMenuExpended: @Composable () -> Unit = {
  SortOptionsDropDownMenuExpended()
}
