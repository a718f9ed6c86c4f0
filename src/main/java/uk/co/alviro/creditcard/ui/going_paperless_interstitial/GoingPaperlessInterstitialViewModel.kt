package uk.co.alviro.creditcard.ui.going_paperless_interstitial

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
                    // The screen finishes right after this starts, and its view model's scope is
                    // then cancelled, so the request runs non-cancellable to still reach the server.
                    withContext(NonCancellable) {
                        dismissNotificationUseCase.fetchByKey(id)
                    }
                } catch (e: Exception) {
                    // a failed dismissal is ignored
                }
            }
        }
    }
}
