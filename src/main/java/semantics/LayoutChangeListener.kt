package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Makes the semantics key under which an image carries its drawable id, for tests to read.
 */
object LayoutChangeListener {
    fun createKey(): SemanticsPropertyKey<Int> = SemanticsPropertyKey("DrawableId")
}
