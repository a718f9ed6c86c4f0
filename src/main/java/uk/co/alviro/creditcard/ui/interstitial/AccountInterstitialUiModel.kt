/*
 * Holds the text and button visibility that an interstitial screen binds to, as observable
 * properties seeded from the constructor arguments. The view model assigns each property after the
 * model is built, and each assignment goes through the BindableProperty delegate with its
 * generated binding id. Equality, hashing and the string form read only the constructor values, so
 * they stay fixed however the properties are later changed.
 */
package uk.co.alviro.creditcard.ui.interstitial

import androidx.databinding.BaseObservable
import binding.BindableProperty
import uk.co.alviro.creditcard.BR

/**
 * Every argument defaults to empty or false, so a model built with no arguments shows no buttons
 * until they are assigned.
 */
class AccountInterstitialUiModel(
    private val _headerHtml: String = "",
    private val _subHeaderHtml: String = "",
    private val _bodyHtml: String = "",

    private val _primaryButtonText: String = "",
    private val _secondaryButtonText: String = "",
    private val _tertiaryButtonText: String = "",

    private val _showPrimaryButton: Boolean = false,
    private val _showSecondaryButton: Boolean = false
) : BaseObservable() {

    // Each property notifies its data-binding id when it changes
    var headerHtml: String by BindableProperty(BR.headerHtml, _headerHtml)
    var subHeaderHtml: String by BindableProperty(BR.subHeaderHtml, _subHeaderHtml)
    var bodyHtml: String by BindableProperty(BR.bodyHtml, _bodyHtml)

    var primaryButtonText: String by BindableProperty(BR.primaryButtonText, _primaryButtonText)
    var secondaryButtonText: String by BindableProperty(BR.secondaryButtonText, _secondaryButtonText)
    var tertiaryButtonText: String by BindableProperty(BR.tertiaryButtonText, _tertiaryButtonText)

    /**
     * Only the first two buttons have a visibility flag; the tertiary button has text alone.
     */
    var showPrimaryButton: Boolean by BindableProperty(BR.showPrimaryButton, _showPrimaryButton)
    var showSecondaryButton: Boolean by BindableProperty(BR.showSecondaryButton, _showSecondaryButton)

    override fun toString(): String {
        return "AccountInterstitialUIModel(" +
                "_headerHtml=$_headerHtml, " +
                "_subHeaderHtml=$_subHeaderHtml, " +
                "_bodyHtml=$_bodyHtml, " +
                "_primaryButtonText=$_primaryButtonText, " +
                "_secondaryButtonText=$_secondaryButtonText, " +
                "_tertiaryButtonText=$_tertiaryButtonText, " +
                "_showPrimaryButton=$_showPrimaryButton, " +
                "_showSecondaryButton=$_showSecondaryButton)"
    }

    /**
     * Two models are equal when all eight constructor values match; values set later through the
     * properties play no part, so two models showing different text can still be equal.
     */
    @Suppress("Duplicates")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountInterstitialUiModel) return false

        if (_headerHtml != other._headerHtml) return false
        if (_subHeaderHtml != other._subHeaderHtml) return false
        if (_bodyHtml != other._bodyHtml) return false
        if (_primaryButtonText != other._primaryButtonText) return false
        if (_secondaryButtonText != other._secondaryButtonText) return false
        if (_tertiaryButtonText != other._tertiaryButtonText) return false
        if (_showPrimaryButton != other._showPrimaryButton) return false
        if (_showSecondaryButton != other._showSecondaryButton) return false

        return true
    }

    /**
     * Folds the eight constructor values in the usual 31-multiplier way, in the same order that
     * equals compares them, so equal models hash alike; each Boolean adds 1231 for true or 1237
     * for false.
     */
    override fun hashCode(): Int {
        var result = _headerHtml.hashCode()
        result = 31 * result + _subHeaderHtml.hashCode()
        result = 31 * result + _bodyHtml.hashCode()
        result = 31 * result + _primaryButtonText.hashCode()
        result = 31 * result + _secondaryButtonText.hashCode()
        result = 31 * result + _tertiaryButtonText.hashCode()
        result = 31 * result + _showPrimaryButton.hashCode()
        result = 31 * result + _showSecondaryButton.hashCode()
        return result
    }
}
