package uk.co.alviro.creditcard.core.ui.base

import app.viewmodel.MapViewModelFactory

/**
 * Base Dialog Fragment holding a ViewModel factory.
 */
open class ViewModelDialogFragment : BaseDialogHiltFragment() {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MapViewModelFactory

}
