/*
 * Subclasses X_2, taking a ServiceLocator and its values at creation, and declares a Builder
 * contract with lifecycle callbacks, reset and setValue methods and one flag shared by all
 * implementers.
 */
package com.lannono.sdk.internal

import androidx.lifecycle.F_2
import androidx.lifecycle.X_2
import cipher.CipherCompat

internal class AnonymousCollectionDetails : X_2() {

    internal val buttons: ServiceLocator = ServiceLocator.getInstance()
    /**
     * Initializers run in declaration order, so buttons is already set when this line reads it.
     */
    internal val values: ComponentValues = buttons.values()

    interface Builder {
        interface Marker
        interface Callback {
            fun onStart()
            fun onError()
            fun onStop()
            fun onDone()
        }

        companion object {
            @JvmField
            val flag = F_2(false)
        }

        fun cipherHolder(): CipherCompat.CipherHolder?
        fun reset()
        fun reset(callback: Callback?)
        fun setValue(code: Int?, message: String?)
    }

    internal companion object {
        internal val TAG: String = AnonymousCollectionDetails::class.java.simpleName
    }
}
