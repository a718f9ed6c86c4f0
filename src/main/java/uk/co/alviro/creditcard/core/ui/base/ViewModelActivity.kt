package uk.co.alviro.creditcard.core.ui.base

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

import app.viewmodel.MapViewModelFactory

/**
 * Base Activity holding a ViewModel factory.
 * It holds the Hilt activity component too, which the Hilt fragments it shows (the unauthenticated chat sheet) are made from.
 */
abstract class ViewModelActivity : BaseHiltActivity(), BaseScreen, GeneratedComponentManagerHolder {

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

    private val components by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = components.generatedComponent()

}
