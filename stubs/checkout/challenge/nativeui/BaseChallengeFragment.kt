// Stand-in for the 3-D Secure vendor SDK's challenge fragment base (outside code that can't be
// had): the members the native challenge screen calls. The host posts each challenge to
// [challenges] and reads the cardholder's answers from [results].
package checkout.challenge.nativeui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garvatro.threeds.domain.model.UICustomization
import sdk.threeds.core.challenge.model.Challenge
import sdk.threeds.core.challenge.model.ChallengeResult

abstract class BaseChallengeFragment : Fragment() {

    /** The look the host asked for; null keeps the screen's own. */
    class Configuration(val uiCustomization: UICustomization?)

    val challenges = MutableLiveData<Challenge>()
    val results = MutableLiveData<ChallengeResult>()
    var uiCustomization: UICustomization? = null

    /** True once the cardholder has left the app during this challenge and come back. */
    protected var returnedToApp = false
    private var leftApp = false

    fun configuration() = Configuration(uiCustomization)

    abstract fun render(data: Challenge)

    fun observeChallenge() = challenges.observe(viewLifecycleOwner) { render(it) }

    /** Hands the answer to the host and shows the screen busy until the next challenge comes. */
    fun submitResult(result: ChallengeResult) {
        showLoading(true)
        results.value = result
    }

    fun showLoading(loading: Boolean) {
        view?.apply {
            alpha = if (loading) 0.5f else 1f
            isEnabled = !loading
        }
    }

    override fun onResume() {
        returnedToApp = leftApp
        super.onResume()
    }

    override fun onStop() {
        leftApp = true
        super.onStop()
    }
}

/** Lays the challenge out once more after the view's next layout, then takes itself off. */
class LayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        v.post { v.requestLayout() }
    }
}
