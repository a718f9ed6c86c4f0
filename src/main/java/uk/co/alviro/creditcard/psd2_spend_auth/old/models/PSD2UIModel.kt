package uk.co.alviro.creditcard.psd2_spend_auth.old.models

import binding.BindableProperty as PdfStrings
import res.BR
import Wd.StringRes
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * UI Model holder for the push notification auth page data.
 *
 * All public properties in the GUI are bound using data to update the UI dynamically dependent on the components
 * required.
 *
 * @param _merchantName data-bound property for binding the merchant name
 * @param _merchantUrl data-bound property for binding the merchant url
 * @param _pleaseVerifyTransaction data-bound property for binding the please verify transaction description
 * @param _transactionAmount data-bound property for binding the transaction amount
 * @param _transactionDate data-bound property for binding the transaction date
 * @param _showReturnButton toggles the return button
 * @param _showPositiveButton toggles the positive button
 * @param _showNegativeButton toggles the negative button
 * @param _showBackButton toggles the back button
 * @param _showReturnToRetailerButton toggles the return to retailer button
 * @param _positiveButtonTextResId resource id of the text label for the positive button
 * @param _positiveButtonTextContentDescriptionResId resource id of the content description for the positive button
 * @param _titleText the title message to display at the top of auth page
 * @param _bodyText data-bound property for the body message
 * @param _iconResId icon drawable
 * @param state the current state of the outcome
 */
class PSD2UIModel public constructor(
    private val _merchantName: String = "",
    private val _merchantUrl: String = "",
    private val _pleaseVerifyTransaction: String = "",
    private val _transactionAmount: String = "",
    private val _transactionDate: String = "",
    private val _showReturnButton: Boolean = false,
    private val _showPositiveButton: Boolean = false,
    private val _showNegativeButton: Boolean = false,
    private val _showBackButton: Boolean = false,
    private val _showReturnToRetailerButton: Boolean = false,
    private val _positiveButtonTextResId: Int = StringRes.button_text_positive_default,
    private val _positiveButtonTextContentDescriptionResId: Int = StringRes.push_notification_positive_button_content,
    private val _titleText: Int = StringRes.title_text_default,
    private val _bodyText: CharSequence = "",
    private var _iconResId: Drawable? = null,
    /**
     * Transaction outcome state.
     */
    @get:Bindable
    var state: OutcomeState = OutcomeState.NONE
) : BaseObservable() {

    /**
     * Outcome state of merchant name text value.
     */
    @get:Bindable
    var psd2MerchantName: String by PdfStrings(BR.psd2MerchantName, _merchantName)

    /**
     * Outcome state of merchant url text value.
     */
    @get:Bindable
    var psd2MerchantUrl: String by PdfStrings(BR.psd2MerchantUrl, _merchantUrl)

    /**
     * Outcome state of merchant verify transaction text value.
     */
    @get:Bindable
    var pleaseVerifyTransaction: String by PdfStrings(BR.pleaseVerifyTransaction, _pleaseVerifyTransaction)

    /**
     * Outcome state of transaction amount text value.
     */
    @get:Bindable
    var transactionAmount: String by PdfStrings(
        BR.transactionAmount, _transactionAmount
    )

    /**
     * Outcome state of transaction date text value.
     */
    @get:Bindable
    var transactionDate: String by PdfStrings(
        BR.transactionDate, _transactionDate
    )

    /**
     * Outcome state of return button visibility.
     */
    @get:Bindable
    var showReturnButton: Boolean by PdfStrings(BR.showReturnButton, _showReturnButton)

    /**
     * Outcome state of positive button visibility.
     */
    @get:Bindable
    var showPositiveButton: Boolean by PdfStrings(BR.showPositiveButton, _showPositiveButton)

    /**
     * Outcome state of negative button visibility.
     */
    @get:Bindable
    var showNegativeButton: Boolean by PdfStrings(BR.showNegativeButton, _showNegativeButton)

    /**
     * The property for the resource id of the text label for the positive button.
     */
    @get:Bindable
    var positiveButtonTextResId: Int by PdfStrings(BR.positiveButtonTextResId, _positiveButtonTextResId)

    /**
     * The property for the resource id of the content description for the positive button.
     */
    @get:Bindable
    var positiveButtonTextContentDescriptionResId: Int by PdfStrings(
        BR.positiveButtonTextContentDescriptionResId, _positiveButtonTextContentDescriptionResId)

    /**
     * The data-bound property for the icon drawable.
     */
    @get:Bindable
    var iconResId: Drawable? by PdfStrings(
        BR.iconResId, _iconResId
    )

    /**
     * The property for the toggle visibility of the back button.
     */
    @get:Bindable
    var showBackButton: Boolean by PdfStrings(BR.showBackButton, _showBackButton)

    /**
     * The property for the toggle visibility of the return to retailer button.
     */
    @get:Bindable
    var showReturnToRetailerButton: Boolean by PdfStrings(BR.showReturnToRetailerButton, _showReturnToRetailerButton)

    /**
     * Property for the title of auth text value.
     */
    @get:Bindable
    var titleText: Int by PdfStrings(BR.titleText, _titleText)

    /**
     * Property for the body text value.
     */
    @get:Bindable
    var bodyText: CharSequence by PdfStrings(BR.bodyText, _bodyText)

    /**
     * Compares the constructor values, as a data class would.
     *
     * When verifying [PSD2UIModel] model, note that the data-bound delegate properties are not included.
     */
    override fun equals(other: Any?): Boolean {
        // Equality is fixed by the constructor arguments and the current state; values later set
        // through the bound properties (for example psd2MerchantName) never affect it, so two
        // models built with the same arguments stay equal after their displayed values diverge.
        return when {
            // Same-instance check skips the field-by-field comparison.
            this === other -> true
            // Covers null and any other type; after this branch, other is smart-cast to
            // PSD2UIModel.
            other !is PSD2UIModel -> false
            else -> {
                // The inner return leaves equals directly with the result of the chain below.
                return other.let {
                    // Any field added here must also be added to hashCode, so that equal models
                    // always produce equal hashes.
                    _merchantName == it._merchantName &&
                            _merchantUrl == it._merchantUrl &&
                            _pleaseVerifyTransaction == it._pleaseVerifyTransaction &&
                            _transactionAmount == it._transactionAmount &&
                            _transactionDate == it._transactionDate &&
                            _showReturnButton == it._showReturnButton &&
                            _showPositiveButton == it._showPositiveButton &&
                            _showNegativeButton == it._showNegativeButton &&
                            _showBackButton == it._showBackButton &&
                            _showReturnToRetailerButton == it._showReturnToRetailerButton &&
                            _positiveButtonTextResId == it._positiveButtonTextResId &&
                            _positiveButtonTextContentDescriptionResId == it._positiveButtonTextContentDescriptionResId &&
                            _titleText == it._titleText &&
                            _bodyText == it._bodyText &&
                            _iconResId == it._iconResId &&
                            state == it.state
                }
            }
        }
    }

    /**
     * Hashes the constructor values, as a data class would.
     *
     * When verifying [PSD2UIModel] model, note that the data-bound delegate properties are not included.
     */
    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the same fields equals compares, in the same order. For
        // two fields a and b the result is 31 * a.hashCode() + b.hashCode(), and Int overflow
        // simply wraps.
        var result = _merchantName.hashCode()
        result = 31 * result + _merchantUrl.hashCode()
        result = 31 * result + _pleaseVerifyTransaction.hashCode()
        result = 31 * result + _transactionAmount.hashCode()
        result = 31 * result + _transactionDate.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so each visibility flag still
        // shifts the result.
        result = 31 * result + _showReturnButton.hashCode()
        result = 31 * result + _showPositiveButton.hashCode()
        result = 31 * result + _showNegativeButton.hashCode()
        result = 31 * result + _showBackButton.hashCode()
        result = 31 * result + _showReturnToRetailerButton.hashCode()
        result = 31 * result + _positiveButtonTextResId.hashCode()
        result = 31 * result + _positiveButtonTextContentDescriptionResId.hashCode()
        result = 31 * result + _titleText.hashCode()
        // CharSequence has no content-equality contract, so a String and a styled text with the
        // same characters may hash and compare differently.
        result = 31 * result + _bodyText.hashCode()
        // A null icon contributes 0, which keeps two models with null icons consistent with
        // equals, where null == null.
        result = 31 * result + (_iconResId?.hashCode() ?: 0)
        // state is mutable, so the hash changes whenever state is reassigned; a model used as a
        // HashMap key or HashSet element can no longer be found after its state changes. Enum
        // hashes are identity-based and may differ between process runs, so this value should not
        // be persisted.
        result = 31 * result + state.hashCode()
        // The result is only meaningful within the current process.
        return result
    }

    /**
     * For clarity, this is equivalent to the automatically generated data class toString() behavior.
     */
    override fun toString(): String =
        "PSD2UIModel(" +
                "_merchantName=$_merchantName, " +
                "_merchantUrl=$_merchantUrl, " +
                "_pleaseVerifyTransaction=$_pleaseVerifyTransaction, " +
                "_transactionAmount=$_transactionAmount, " +
                "_transactionDate=$_transactionDate, " +
                "_showReturnButton=$_showReturnButton, " +
                "_showPositiveButton=$_showPositiveButton, " +
                "_showNegativeButton=$_showNegativeButton, " +
                "_showBackButton=$_showBackButton, " +
                "_showReturnToRetailerButton=$_showReturnToRetailerButton, " +
                "_positiveButtonTextResId=$_positiveButtonTextResId, " +
                "_positiveButtonTextContentDescriptionResId=$_positiveButtonTextContentDescriptionResId, " +
                "_titleText=$_titleText, " +
                "_bodyText=$_bodyText, " +
                "_iconResId=$_iconResId, " +
                "state=$state" +
                ")"

    /**
     * Enumerated class representing the outcome state of the push auth page.
     */
    enum class OutcomeState {
        /**
         * State applied to outcome if the push event is approved.
         */
        APPROVED,

        /**
         * State applied to outcome if the push authorisation is declined with "was this you".
         */
        DECLINED_WAS_THIS_YOU,

        /**
         * State applied to outcome if the push authorisation is declined as not made by the user.
         */
        DECLINED_WAS_NOT_ME,

        /**
         * State applied to outcome if the push authorisation is declined as made by the user.
         */
        DECLINED_WAS_ME,

        /**
         * State applied to outcome if the push event times out without a response.
         */
        TIMEOUT,

        /**
         * State applied to outcome for push auth pages where the auth event is still in-progress.
         */
        NONE
    }
}
