package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The text of this string resource id.
 */
@Composable
fun Int.resolve(): String = stringResource(this)
