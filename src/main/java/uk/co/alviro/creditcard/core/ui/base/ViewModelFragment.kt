package uk.co.alviro.creditcard.core.ui.base

import androidx.annotation.StringRes
import app.viewmodel.MapViewModelFactory

/**
 * Base Fragment holding a ViewModel factory.
 */
abstract class ViewModelFragment : BaseHiltFragment() {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MapViewModelFactory

    /** The screen sets up its views, then observes its view model. */
    override fun initViews() {
        setupUI()
        setupViewModel()
    }

    open fun setupUI() {}

    /**
     * An error dialog with [titleResId] and [messageResId]; its positive button, labelled
     * [positiveTextResId] or OK, runs [onPositiveClick].
     */
    fun showErrorDialog(
        @StringRes titleResId: Int,
        @StringRes positiveTextResId: Int?,
        @StringRes messageResId: Int,
        onPositiveClick: () -> Unit,
    ) = showAlertDialog(titleResId, messageResId, positiveTextResId, posButton = onPositiveClick)

}
