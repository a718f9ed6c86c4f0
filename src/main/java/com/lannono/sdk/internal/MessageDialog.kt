/*
 * Builds and shows an AlertDialog from a custom layout, revealing the title, message and each
 * button only when its text is set. Callers fill the fields, usually through Builder.build(), then
 * call show(), which inflates a fresh view each time and replaces a dialog still showing from an
 * earlier call; dismiss() closes it and clears the reference.
 */
package com.lannono.sdk.internal

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import p2.AnimRes
import p2.IdResources
import p2.LayoutIds

/**
 * Shows a dialog with an optional title, message and up to two buttons.
 */
internal class MessageDialog(private val context: Context) {

    internal var title: String? = null
    internal var message: String? = null
    internal var positiveText: String? = null
    internal var negativeText: String? = null
    internal var positiveListener: View.OnClickListener? = null
    internal var negativeListener: View.OnClickListener? = null
    /**
     * Holds the dialog from the latest show(); it goes back to null only when a showing dialog is
     * dismissed here.
     */
    var dialog: AlertDialog? = null
    internal var cancelable: Boolean? = null

    fun show(): MessageDialog {

        // Inflated without a parent because setView attaches it to the dialog later.
        val dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_message, null)

        val title = dialogView.requireViewById<TextView>(IdResources.dialog_title)
        val message = dialogView.requireViewById<TextView>(IdResources.dialog_message)
        val positiveButton = dialogView.requireViewById<Button>(IdResources.positive_button)
        val negativeButton = dialogView.requireViewById<Button>(IdResources.negative_button)

        // When a field is null its view keeps the visibility set in the layout; a listener is
        // attached only to a button whose text is set.
        this.title?.let {
            title.visibility = View.VISIBLE
            title.text = it
        }
        this.message?.let {
            message.visibility = View.VISIBLE
            message.text = it
        }
        this.positiveText?.let {
            positiveButton.visibility = View.VISIBLE
            positiveButton.text = it
            positiveButton.setOnClickListener(positiveListener)
        }
        this.negativeText?.let {
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = it
            negativeButton.setOnClickListener(negativeListener)
        }

        // if dialog is already showing we need to dismiss
        // it before building the next state
        dialog?.run {
            if (isShowing) {
                dismiss()
                dialog = null
            }
        }
        // A null cancelable falls back to true, so the dialog can be cancelled unless false was
        // set explicitly.
        dialog = AlertDialog.Builder(context, AnimRes.dialog_theme)
            .setView(dialogView)
            .setCancelable(cancelable ?: true)
            .create()
        dialog?.show()

        return this
    }

    /**
     * Only a showing dialog is dismissed and forgotten; one that is no longer showing keeps its
     * reference.
     */
    fun dismiss() {
        dialog?.run {
            if (isShowing) {
                dismiss()
                this@MessageDialog.dialog = null
            }
        }
    }

    /**
     * Builds a new dialog.
     */
    class Builder(private val context: Context) {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var positiveListener: View.OnClickListener? = null
        var negativeListener: View.OnClickListener? = null
        var cancelable: Boolean? = null

        /**
         * Copies the builder's fields into a new MessageDialog without showing it, so the same
         * builder can produce further dialogs.
         */
        fun build(): MessageDialog {
            return MessageDialog(context).apply {
                title = this@Builder.title
                message = this@Builder.message
                positiveText = this@Builder.positiveText
                negativeText = this@Builder.negativeText
                cancelable = this@Builder.cancelable
                positiveListener = this@Builder.positiveListener
                negativeListener = this@Builder.negativeListener
            }
        }
    }
}
