/*
 * Builds a bare FragmentActivity, adds an empty host fragment, and shows the three-button sheet
 * from it with request key "choice". The result listener sits on the activity's
 * supportFragmentManager under the same key, and the tapped button arrives as the Serializable
 * under KEY_CLICKED_BUTTON. The main looper is idled after showing and after clicking, so the
 * pending fragment transactions and the result delivery run before the assertions.
 */
package uk.co.alviro.creditcard.base

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.alviro.creditcard.R

/** The CTA bottom sheet: its texts shown, and a tapped button closing it and reported under the request key. */
@RunWith(RobolectricTestRunner::class)
class CtaBottomSheetTest {

    @Test
    fun aTappedButtonClosesTheSheetAndIsReportedToTheCaller() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup(), while no view is inflated yet, so the sheet's views
        // read a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        var clicked: Any? = null
        // With the activity as lifecycle owner, the listener is live once setup() has started the
        // activity.
        activity.supportFragmentManager.setFragmentResultListener("choice", activity) { _, result ->
            clicked = result.getSerializable(CtaBottomSheetDialogFragment.KEY_CLICKED_BUTTON)
        }

        // The four string ids supply the sheet's texts; the title is checked against the first of
        // them.
        val sheet = CtaBottomSheetDialogFragment.showDialog(host, CtaBottomSheetDialogFragment.EXTRA_TYPE_THREE_BUTTON,
            "choice", null, android.R.string.dialog_alert_title, android.R.string.copy, android.R.string.ok, android.R.string.cancel)
        shadowOf(Looper.getMainLooper()).idle()
        val view = sheet.requireView()
        assertEquals(activity.getString(android.R.string.dialog_alert_title), view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.image).visibility)
        val secondary = view.findViewById<Button>(R.id.secondaryButton)
        assertEquals(View.VISIBLE, secondary.visibility)

        secondary.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CtaBottomSheetDialogFragment.Button.SECONDARY, clicked)
        // isAdded being false shows that the tap removed the sheet from its fragment manager.
        assertFalse(sheet.isAdded)
    }
}
