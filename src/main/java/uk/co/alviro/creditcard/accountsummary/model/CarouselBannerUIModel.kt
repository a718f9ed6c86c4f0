/*
 * Tracks the carousel's load state and, in setState, derives two bindable flags from it, loading
 * and hideCarousel. setState leaves hasErrorCarousel untouched.
 */
package uk.co.alviro.creditcard.accountsummary.model

import androidx.databinding.BaseObservable
import binding.BindableProperty
import uk.co.alviro.creditcard.accountsummary.BR

data class CarouselBannerUIModel(
    private var _state: State = State.LOADING,
    private val _hideCarousel: Boolean = false,
    private val _hasErrorCarousel: Boolean = false
) : BaseObservable() {
  enum class State {
    LOADED,
    LOADING,
    REFRESHING,
    ERROR
  }

  /**
   * This is initialised from the constructor's _state, so with the default LOADING it starts true.
   * hideCarousel instead starts from _hideCarousel whatever the state.
   */
  var loading: Boolean by BindableProperty(BR.loading, isLoading())
  var hideCarousel: Boolean by BindableProperty(BR.hideCarousel, _hideCarousel)
  var hasErrorCarousel: Boolean by BindableProperty(BR.hasErrorCarousel, _hasErrorCarousel)

  fun setState(state: State) {
    loading = when (state) {
      State.LOADED, State.REFRESHING, State.ERROR -> false
      State.LOADING -> true
    }

    // This must come before the next assignment, which reads _state through the is-queries. For
    // example, REFRESHING gives loading false and hideCarousel true, and only LOADED shows the
    // carousel.
    _state = state

    // The carousel stays hidden while loading, refreshing or after an error
    hideCarousel = isLoading() || isRefreshing() || _state == State.ERROR
  }

  fun isLoading(): Boolean = _state == State.LOADING
  fun isLoaded(): Boolean = _state == State.LOADED
  fun isRefreshing(): Boolean = _state == State.REFRESHING
  fun isError(): Boolean = _state == State.ERROR
  /** Still loading or refreshing: no outcome yet. */
  fun isPending(): Boolean = isLoading() || isRefreshing()
}
