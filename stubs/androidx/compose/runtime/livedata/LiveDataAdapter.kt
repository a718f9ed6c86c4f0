// Stand-in for androidx.compose.runtime:runtime-livedata, which no registry serves: observeAsState,
// the one member the app's composables call. The state follows the LiveData while the
// composition's lifecycle owner is active.
package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/** The LiveData's values as Compose state, null until it first emits. */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> = observeAsState(null)

/** The LiveData's values as Compose state, [initial] until it first emits. */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R): State<R> {
    val owner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this, owner) {
        val observer = Observer<T> { state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
