package uk.co.alviro.library_compose_widgets.composables.headers

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import resources.Drawables
import style.StyleVariant
import variants.HeaderVariant

// Sample header with an icon, using the theme's colours.
val headerWithIconContent: @Composable () -> Unit = {
    HeaderComposable(
        backgroundColor = MaterialTheme.colors.k(),
        titleTextColor = MaterialTheme.colors.g(),
        icon = ImageVector.vectorResource(Drawables.iconDefault),
        subtitle = "Please provide your Login details blah blah blah",
    )
}

// Sample header without an icon, using the theme's colours.
val headerWithoutIconContent: @Composable () -> Unit = {
    HeaderComposable(
        backgroundColor = MaterialTheme.colors.k(),
        titleTextColor = MaterialTheme.colors.g(),
        subtitle = "Please provide your Login details blah blah blah",
    )
}

// Sample header in the styled variant, with an icon and a back action icon.
val styledHeaderContent: @Composable () -> Unit = {
    HeaderComposable(
        icon = ImageVector.vectorResource(Drawables.iconVariant),
        backActionIcon = ImageVector.vectorResource(Drawables.iconBackAction),
        headerStyleVariant = StyleVariant(HeaderVariant.Styled),
        imageRes = Drawables.imageVariant
    )
}
