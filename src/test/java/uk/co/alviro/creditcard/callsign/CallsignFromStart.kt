package uk.co.alviro.creditcard.callsign

import org.junit.BeforeClass
import testing.FromStart

/** The Callsign jobs' base: the toggle on before the app starts. */
abstract class CallsignFromStart : FromStart() {

    companion object {
        /** The toggle as the app reads it, from the stand-in's feature list, before the app starts. */
        @BeforeClass
        @JvmStatic
        fun callsignOn() {
            standIn.features["prod_is_callsign_enabled"] = true
        }
    }
}
