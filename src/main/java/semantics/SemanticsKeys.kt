package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics keys that UI tests read: drawableId is the resource id of the image shown. */
object SemanticsKeys {
    val drawableId = SemanticsPropertyKey<Int>("DrawableId")
}
