package uk.co.alviro.creditcard.callsign

import android.view.View
import android.view.ViewGroup
import com.lannono.datacollector.keystroke.BehaviorTrackingEditText
import org.junit.BeforeClass
import testing.FromStart

/** The Callsign jobs' base: the toggle on before the app starts, and the email screen's keystroke field. */
abstract class CallsignFromStart : FromStart() {

    protected fun find(view: View): BehaviorTrackingEditText? = view as? BehaviorTrackingEditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    companion object {
        /** The toggle as the app reads it, from the stand-in's feature list, before the app starts. */
        @BeforeClass
        @JvmStatic
        fun callsignOn() {
            standIn.features["prod_is_callsign_enabled"] = true
        }
    }
}
