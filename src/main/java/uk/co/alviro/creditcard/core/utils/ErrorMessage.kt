package uk.co.alviro.creditcard.core.utils

import app.config.ErrorDialogFragment

/** The error dialog a screen made for a failed request, kept by the screen that shows the error. */
class ErrorMessage private constructor(val dialog: ErrorDialogFragment) {

    companion object {
        fun of(dialog: ErrorDialogFragment): ErrorMessage = ErrorMessage(dialog)
    }
}
