/*
 * provide, get and getString all return the same stringResource(id) lookup, so any of them works,
 * but only from inside a composable function.
 */
package StringResolver

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Reads string resources from inside a composition.
 */
object StringResources {
    @Composable
    fun provide(@StringRes id: Int): String = stringResource(id)

    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)

    @Composable
    fun getString(@StringRes id: Int): String = stringResource(id)
}
