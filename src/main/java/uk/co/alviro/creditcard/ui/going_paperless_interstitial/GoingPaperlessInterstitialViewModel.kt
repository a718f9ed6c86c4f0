package uk.co.alviro.creditcard.ui.going_paperless_interstitial

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.FetchByKeyUseCase

class GoingPaperlessInterstitialViewModel @Inject constructor(
    private val dismissNotificationUseCase: FetchByKeyUseCase
) :
    BaseViewModel() {

    fun dismissNotification(interstitialId: String?) {
        val id = interstitialId
        // With a null id no request is made.
        if (id != null) {
            viewModelScope.launch {
                // Any exception from the use case is caught here and never reaches the screen.
                try {
                    dismissNotificationUseCase.fetchByKey(id)
                } catch (e: Exception) {
                    // a failed dismissal is ignored
                }
            }
        }
    }
}
