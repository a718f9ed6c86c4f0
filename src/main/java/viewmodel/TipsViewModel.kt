package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.Serializable
import uk.co.alviro.creditcard.bip.fragment.TipType
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.navigation.DisplayType

/**
 * The tips screen: how it is shown (from help and support, or as the last onboarding step), the
 * tip page the customer picks and, once onboarding is done, the state to go back to.
 */
class TipsViewModel : ViewModel() {

    private val _displayType = MutableLiveData<DisplayType>()
    val displayType: LiveData<DisplayType> = _displayType

    /** The state to move to; an event, so a recreated view does not move again. */
    val navigationState = SingleLiveEvent<OrionState>()

    /** The tip page picked; an event, so a recreated view does not open it again. */
    val selectedTip = SingleLiveEvent<TipType?>()

    private var previousState: OrionState? = null

    /** Without a display type the screen is shown as help and support shows it. */
    fun initialise(displayType: Serializable?, previousState: Serializable?) {
        this.previousState = previousState as? OrionState
        _displayType.value = displayType as? DisplayType ?: DisplayType.HELP_AND_SUPPORT
    }

    /** Onboarding is done: back to the screen it started from, else the account summary. */
    fun onOnboardingButtonClicked() {
        navigationState.value = previousState ?: OrionState.ACCOUNT_SUMMARY
    }

    /** The tips start at their first page. */
    fun onTipsButtonClicked() = onTipSelected(TipType.entries.first())

    fun onTipSelected(tipType: TipType) {
        selectedTip.value = tipType
    }
}
