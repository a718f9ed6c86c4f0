package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.runtime.Composable

/** One row of a list of composables: its id and what it draws. */
class ComposableListItem(
    val id: String = "",
    val content: @Composable () -> Unit
)
