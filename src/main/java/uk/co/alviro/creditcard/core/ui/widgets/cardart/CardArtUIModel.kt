/*
 * Holds the observable state of a card-image widget: the last four digits, text colour, card,
 * overlay and error drawables, and two visibility flags. Each state change first applies the
 * brand-logo lookup and then a per-state method that overrides some of those values. The bindable
 * delegates push every change to bound views.
 */
package uk.co.alviro.creditcard.core.ui.widgets.cardart

import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import binding.BindableProperty

import kotlinx.parcelize.Parcelize
import res.AuthRepository
import res.BR
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper

/**
 * Parcelize and the data class methods cover only the primary constructor properties, so none of
 * the bindable values below are written to the parcel or compared by equals.
 */
@Parcelize
data class CardArtUIModel(
    var logo: String = "",
    private var _cardLastFourNumber: String = "",
    private var _state: State = State.LOADING,
    private val brandLogoMapper: BrandLogoMapper,
) : BaseObservable(), Parcelable {

    // Each delegate notifies bound views through its BR id when the value changes.
    @get:Bindable
    var cardLastFourNumber: String by BindableProperty(
        BR.cardLastFourNumber,
        _cardLastFourNumber
    )

    @get:ColorInt
    @get:Bindable
    var cardTextColor: Int? by BindableProperty(
        BR.cardTextColor,
        -16777216
    )

    @get:DrawableRes
    @get:Bindable
    var cardImage: Int? by BindableProperty(
        BR.cardImage,
        AuthRepository.b
    )

    @get:DrawableRes
    @get:Bindable
    var overlayImage: Int by BindableProperty(
        BR.overlayImage,
        AuthRepository.f
    )

    @get:DrawableRes
    @get:Bindable
    var errorImage: Int by BindableProperty(
        BR.errorImage,
        AuthRepository.c
    )

    @get:Bindable
    var showErrorImage: Boolean by BindableProperty(
        BR.showErrorImage,
        false
    )

    @get:Bindable
    var showOverlayImage: Boolean by BindableProperty(
        BR.showOverlayImage,
        false
    )

    /**
     * This block must stay below the delegated properties, because Kotlin runs initializers in
     * declaration order and updateForState writes to them. With the default LOADING state,
     * construction clears any _cardLastFourNumber that was passed in.
     */
    init {
        updateForState()
    }

    private fun applyActiveState() {
        showErrorImage = false
        showOverlayImage = false
    }

    /**
     * ARREARS_OVERLIMIT and CLOSED share this path, and only errorImage differs between them,
     * chosen by isClosed.
     */
    private fun applyOverlayState(isClosed: Boolean) {
        overlayImage = AuthRepository.b
        showErrorImage = true
        showOverlayImage = true
        cardTextColor = -16777216
        errorImage = if (isClosed) AuthRepository.d else AuthRepository.c
    }

    private fun applyInactiveState() {
        showErrorImage = false
        showOverlayImage = false
        cardLastFourNumber = ""
    }

    private fun applyFrozenState() {
        overlayImage = AuthRepository.f
        showErrorImage = false
        showOverlayImage = true
        cardTextColor = -16777216
    }

    private fun applyLoadingState() {
        cardImage = AuthRepository.b
        showErrorImage = false
        showOverlayImage = false
        cardLastFourNumber = ""
    }

    /**
     * The mapper returns a pair, read here as text colour and then card drawable for the current
     * logo. Changing logo alone does not rerun this until setState is called.
     */
    private fun applyBrandLogo() {
        val (contrast, logoRes) = brandLogoMapper.getLogoResources(logo)
        cardTextColor = contrast
        cardImage = logoRes
    }

    /**
     * The brand runs first, so each state method wins where they overlap. LOADING replaces the
     * brand's cardImage, and FROZEN and both overlay states replace its cardTextColor. ERROR falls
     * to else, which keeps the brand values and whatever flags the previous state left.
     */
    private fun updateForState() {
        applyBrandLogo()
        when (_state) {
            State.LOADING -> applyLoadingState()
            State.ACTIVE -> applyActiveState()
            State.ARREARS_OVERLIMIT -> applyOverlayState(false)
            State.CLOSED -> applyOverlayState(true)
            State.INACTIVE -> applyInactiveState()
            State.FROZEN -> applyFrozenState()
            else -> Unit
        }
    }


    fun setState(state: State) {
        _state = state
        updateForState()
    }


    enum class State {

        LOADING,

        ACTIVE,

        ARREARS_OVERLIMIT,
        CLOSED,
        INACTIVE,
        FROZEN,
        ERROR
    }
}
