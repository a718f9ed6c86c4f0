/*
 * Adds a SeekArc extension that passes only user-made progress values to a callback, and defines a
 * zero-pence Money constant.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import com.triggertrap.seekarc.SeekArc
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money

val ZERO_AMOUNT = Money(0, CurrencyUnit.PENCE)

/**
 * Public entry point that hands the callback to the private binder below.
 */
fun SeekArc.onUserProgressChanged(listener: (Int) -> Unit) {
    bindProgressListener(listener)
}

// Forwards only progress changes made by the user
private fun SeekArc.bindProgressListener(listener: (Int) -> Unit) {
    setOnSeekArcChangeListener(object : SeekArc.OnSeekArcChangeListener {
        override fun onProgressChanged(seekArc: SeekArc, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                listener(progress)
            }
        }

        // The other two listener callbacks stay empty, so only progress events reach the caller.
        override fun a(seekArc: SeekArc) {
            // Nothing to do
        }

        override fun b(seekArc: SeekArc) {
            // Nothing to do
        }
    })
}
