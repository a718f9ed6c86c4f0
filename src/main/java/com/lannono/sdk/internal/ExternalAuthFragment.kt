package com.lannono.sdk.internal

interface ExternalAuthFragment {

    companion object Holder {
        /**
         * Each call returns a new DefaultExternalAuthFragment; no instance is shared.
         */
        @JvmStatic
        fun newInstance(): ExternalAuthFragment = DefaultExternalAuthFragment()
    }

    fun getDisplayName(value: String): String
}
