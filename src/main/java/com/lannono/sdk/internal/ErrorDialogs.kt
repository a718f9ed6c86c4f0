package com.lannono.sdk.internal

import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment

/**
 * dialogs stays null until assigned, which is distinct from an empty list.
 */
class ErrorDialogs {

    /**
     * The list of custom error dialogs to show
     */
    @JvmField
    var dialogs: List<CustomErrorDialogFragment>? = null

    companion object {
        /** Logging tag  */
        @JvmField
        val TAG: String = ErrorDialogs::class.java.simpleName
    }
}
