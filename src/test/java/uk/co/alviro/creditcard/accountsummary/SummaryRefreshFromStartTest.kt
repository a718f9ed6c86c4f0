package uk.co.alviro.creditcard.accountsummary

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart
import testing.settle
import uk.co.alviro.creditcard.R
import java.time.Duration

/** The account summary's pull-to-refresh from the program's start, as jsmith signs in against the server stand-in. */
class SummaryRefreshFromStartTest : FromStart() {

    /**
     * A finger pulled down the screen from near its top, as a user asks for a refresh. Robolectric runs the spinner's
     * animation but draws no frame, so the animation's end (View.onAnimationEnd, which tells the layout to refresh)
     * never comes: the test ends it as that frame would, on the layout's spinner (its CircleImageView).
     */
    private fun SwipeRefreshLayout.pullDown() {
        val time = SystemClock.uptimeMillis()
        val x = width / 2f
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 50f, 0))
        for (y in 100..1200 step 100) dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
        dispatchTouchEvent(MotionEvent.obtain(time, time + 1300, MotionEvent.ACTION_UP, x, 1200f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(isRefreshing)
        val spinner = (0 until childCount).map(::getChildAt).single { it.javaClass.simpleName == "CircleImageView" }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    @Test
    fun `pulling the summary down shows the account as the server now has it`() {
        val fragment = signIn().supportFragmentManager.fragments.single()
        val summary = fragment.requireView()
        val balance = summary.findViewById<TextView>(R.id.tvBalance)
        settle { balance.text.toString() == "£350.25" }
        assertEquals("£350.25", balance.text.toString())

        standIn.account["currentBalance"] = 410.75
        val layout = summary.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The summary turns the pull off for a while after it loads (its refreshed state); a busy machine pulled while it was off.
        // Its first load goes on after the balance shows (banners, promotions), each step binding the spinner to the pull's
        // state again, which put away a pull made meanwhile: the pull waits for that load's end.
        val viewModel = ViewModelProvider(fragment)[AccountSummaryViewModelOld::class.java]
        settle { layout.isEnabled && !layout.isRefreshing && !viewModel.isGettingAccountSummary() }
        layout.pullDown()
        settle { balance.text.toString() == "£410.75" && !layout.isRefreshing }
        assertEquals("£410.75", balance.text.toString())
        // The spinner stops once the summary is in.
        assertFalse(layout.isRefreshing)
    }
}
