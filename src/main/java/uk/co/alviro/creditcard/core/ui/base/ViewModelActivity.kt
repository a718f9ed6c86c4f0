package uk.co.alviro.creditcard.core.ui.base

import androidx.lifecycle.ViewModelProvider

import app.viewmodel.MapViewModelFactory

/**
 * Base Activity holding a ViewModel factory.
 */
abstract class ViewModelActivity : BaseHiltActivity(), BaseScreen {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MapViewModelFactory

    /** Hilt's view-model factory over [viewModelFactory], for a screen that the Hilt activity component injects. */
    var hiltViewModelFactory: ViewModelProvider.Factory? = null

    /** The screens' view models come from the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hiltViewModelFactory ?: viewModelFactory

}
