/*
 * Base DialogFragment that injects a logger, build info and analytics through FragmentInjector
 * during attach, unless a subclass turns that off. It tracks at most one confirmation AlertDialog:
 * showing another dismisses the previous one, and onPause dismisses it too. show() logs exceptions
 * from the fragment transaction instead of passing them to the caller.
 */
package uk.co.alviro.creditcard.core.ui.base

import analytics.Analytics
import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.config.BuildConfigInfoProvider
import injection.FragmentInjector
import javax.inject.Inject
import logging.Logger2
import uk.co.alviro.creditcard.core.utils.showConfirmationDialog

abstract class BaseDialogHiltFragment : DialogFragment() {
    private var alertDialog: AlertDialog? = null

    @Inject
    lateinit var logger: Logger2

    @Inject
    lateinit var buildConfigInfoProvider: BuildConfigInfoProvider

    @Inject
    lateinit var analytics: Analytics

    protected fun getAlertDialog(): AlertDialog? = alertDialog

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            logger.logException(ex)
        }
    }

    fun showAlertDialog(
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes posText: Int? = null,
        @StringRes negText: Int? = null,
        posButton: () -> Unit = {},
        negButton: () -> Unit = {},
        cancelable: Boolean = true,
    ): AlertDialog {
        // Closes any dialog still showing so only the newest one is tracked and dismissed later.
        dismissAlertDialog()
        return requireContext().showConfirmationDialog(title, message, posText, negText, posButton, negButton, cancelable).apply {
            alertDialog = this
        }
    }

    // Whether dependencies are injected when the fragment is attached
    open fun shouldInjectOnAttach(): Boolean = true

    private fun dismissAlertDialog() {
        alertDialog?.takeIf { it.isShowing }?.dismiss()
        alertDialog = null
    }

    override fun onAttach(context: Context) {
        // If a subclass returns false, the lateinit fields must be set some other way, or the
        // first access throws UninitializedPropertyAccessException.
        if (shouldInjectOnAttach()) {
            FragmentInjector.inject(this)
        }
        super.onAttach(context)
    }

    @CallSuper
    override fun onPause() {
        // Runs before super.onPause; overrides must call super so the dialog is still dismissed.
        dismissAlertDialog()
        super.onPause()
    }
}
