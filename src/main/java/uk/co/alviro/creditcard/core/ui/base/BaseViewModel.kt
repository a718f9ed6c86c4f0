package uk.co.alviro.creditcard.core.ui.base

import androidx.lifecycle.ViewModel

/**
 * Common base of the app's view models. Subclasses use only what [ViewModel] gives
 * (viewModelScope, onCleared).
 */
abstract class BaseViewModel : ViewModel()
