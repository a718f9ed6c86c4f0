package uk.co.alviro.creditcard.core.ui.base

import app.viewmodel.MapViewModelFactory

/**
 * Base Activity holding a ViewModel factory.
 */
abstract class ViewModelActivity : BaseHiltActivity() {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MapViewModelFactory

}
