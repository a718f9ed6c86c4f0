package com.lannono.sdk.internal

interface ExternalAuthFragment {

    companion object Holder {
        /**
         * Each call returns a new create (the default implementation); no instance is shared.
         */
        @JvmStatic
        fun newInstance(): ExternalAuthFragment = create()
    }

    fun getDisplayName(value: String): String
}
