/*
 * Builds ViewModels by looking up the requested class in an injected map and calling that class's
 * provider.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class MapViewModelFactory(
    viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    private val factories = viewModels

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup uses the exact class as key, so an unregistered class throws with its simple
        // name.
        val creator = factories[modelClass]
            ?: throw IllegalArgumentException("Unknown class name ${modelClass.simpleName}")

        // The unchecked cast holds only if each key maps to a provider of that class.
        return creator.get() as T
    }
}
