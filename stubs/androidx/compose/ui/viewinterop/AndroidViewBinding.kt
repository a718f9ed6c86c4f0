// Stand-in for androidx.compose.ui:ui-viewbinding, which no registry serves: AndroidViewBinding, the one member the
// app's composables call. It inflates the binding's layout into an AndroidView and applies update to the binding.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), FrameLayout(context), false).also { holder[0] = it }.root },
        modifier = modifier,
        update = { @Suppress("UNCHECKED_CAST") (holder[0] as T).update() },
    )
}
