package StringResolver

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/** Reads dimension resources from inside a composition. */
object ComposeDimens {
    @Composable
    fun getDimen(@DimenRes id: Int): Dp = dimensionResource(id)
}
