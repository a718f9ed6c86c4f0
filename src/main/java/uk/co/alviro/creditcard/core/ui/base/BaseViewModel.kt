package uk.co.alviro.creditcard.core.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent

/**
 * Common base of the app's view models: viewModelScope and onCleared from [ViewModel], and the
 * event raised when a request fails with an error the server does not name.
 */
abstract class BaseViewModel : ViewModel() {
    private val unknownError = SingleLiveEvent<Boolean>()

    fun unknownErrorEvent(): MutableLiveData<Boolean> = unknownError
}
