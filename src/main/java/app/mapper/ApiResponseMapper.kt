/*
 * Turns raw API responses into app-side models, and builds one outgoing notification-preferences
 * request. Each public method casts APIResponse.data to the payload type it expects, then copies
 * or reshapes its fields. A wrong or missing payload makes the cast throw, except in
 * activeCardList, cardNumbers, engagements and eStatementsDeliveryPreference, which catch the
 * failure and return an empty or unknown default. Marketing preferences go both ways:
 * marketingPreferences keys response events by Type, and toNotificationPreferencesRequest turns
 * that map back into request events through toMarketingEventType. The class holds no state, so its
 * methods can be called in any order.
 */
package app.mapper

import accounts.model.AccountDetails
import accounts.model.AccountSummary
import accounts.model.AccountSummary2
import accounts.model.AccountUpdateRequest
import accounts.model.ActionNotification
import accounts.model.BannerNotification
import accounts.model.CreditCoachCreditSummary
import accounts.model.CreditCoachUserConsent
import accounts.model.CvvDetails
import accounts.model.FasterPayment
import accounts.model.InterstitialNotification
import accounts.model.MarketingPreference
import accounts.model.PayOnlineAmount2
import accounts.model.PaymentDetails
import accounts.model.PaymentsAmount
import accounts.model.PaymentsDataModel
import accounts.model.PendingAuthorisationTransaction
import accounts.model.WelcomeProgressState

import app.auth.AuthResult
import brand.BrandConfig
import app.auth.PasscodeConfig
import app.auth.PasscodeIndexes

import android.util.Base64

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import uk.co.alviro.android.dataclasses.AccountDetailsData
import uk.co.alviro.android.dataclasses.AccountFullDetailsData
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.android.dataclasses.ActiveCardListResponse
import uk.co.alviro.android.dataclasses.BiometricFailureResponse
import uk.co.alviro.android.dataclasses.BiometricFailureResponseData
import uk.co.alviro.android.dataclasses.CVVData
import uk.co.alviro.android.dataclasses.CardNumberListResponse
import uk.co.alviro.android.dataclasses.CardNumbersDataList
import uk.co.alviro.android.dataclasses.CreatePaymentData
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.Engagements
import uk.co.alviro.android.dataclasses.GetPayOnlineAmountData
import uk.co.alviro.android.dataclasses.GetPaymentStatusData
import uk.co.alviro.android.dataclasses.MarketingPreferenceEventType
import uk.co.alviro.android.dataclasses.MarketingPreferenceRequestEvent
import uk.co.alviro.android.dataclasses.MarketingPreferenceRequestEventType
import uk.co.alviro.android.dataclasses.MarketingPreferencesResponse
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.PasscodeDigitsData
import uk.co.alviro.android.dataclasses.PendingAuthorisationTransactionsResponse
import uk.co.alviro.android.dataclasses.SpendingCapResponse
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.android.dataclasses.WelcomeProgressData
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachCreditSummaryResponse
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachCreditSummaryWrapper
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUserConsentResponse
import uk.co.alviro.android.dataclasses.notifications.BannerData
import uk.co.alviro.android.dataclasses.notifications.BannerResponseData
import uk.co.alviro.android.dataclasses.notifications.BannersInterstitialResponseData
import uk.co.alviro.android.dataclasses.notifications.InterstitialData
import uk.co.alviro.android.dataclasses.notifications.InterstitialResponseData
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.bff_rest.dataclasses.AttachmentResponse
import uk.co.alviro.creditcard.core.model.data.PayOnlineType
import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum
import uk.co.alviro.creditcard.core.model.data.PaymentsType
import uk.co.alviro.creditcard.core.model.data.Type

class ApiResponseMapper {

    /**
     * Rebuilds the login payload with two changes and passes every other field through unchanged.
     * The challenge positions are shifted down by one, so a challenge of [1, 3, 6] becomes [0, 2,
     * 5]. The landline may also be dropped, depending on the brand configuration.
     */
    fun verifyUsername(apiResponse: APIResponse, brandConfig: BrandConfig): VerifyUsernameResponseData {
        val data = apiResponse.data as VerifyUsernameResponseData
        // Challenge positions arrive one-based; convert them to zero-based indexes
        val passcodeIndexes = data.passcodeChallenge.map { it - 1 }.toIntArray()
        return VerifyUsernameResponseData(
            data.accessToken,
            data.expiresIn,
            data.tokenType,
            data.refreshToken,
            data.strongCustomerAuthentication,
            data.mobile,
            if (brandConfig.isFeatureTwo()) {
                data.landline
            } else {
                null
            },
            passcodeIndexes,
            data.passcodeIndexesKey,
            data.passcodeLength,
            data.customerNumber
        )
    }

    /**
     * Unwraps the nested data object and rewrites the report date from the server's ISO-style
     * pattern into dd.MM.yyy text through formatDate. A report date that does not parse becomes an
     * empty string rather than an error; the score fields and reason codes are copied unchanged.
     */
    fun creditCoachSummary(response: APIResponse): CreditCoachCreditSummary {
        val data = (response.data as CreditCoachCreditSummaryWrapper).data
        val formattedReportDate = formatDate(data.reportDate, "yyyy-MM-dd'T'HH:mm:ss")
        return CreditCoachCreditSummary(
            CreditCoachCreditSummaryResponse(
                data.creditScore,
                data.lastCreditScore,
                formattedReportDate,
                data.scoreReasonCodes,
            )
        )
    }

    fun creditCoachConsent(
        response: APIResponse,
    ): CreditCoachUserConsent {
        return CreditCoachUserConsent(response.data as CreditCoachUserConsentResponse)
    }

    fun accountFullDetails(response: APIResponse): AccountDetails {
        val data = response.data as AccountFullDetailsData
        return AccountDetails(data)
    }

    fun accountSummary(
        response: APIResponse,
    ): AccountSummary2 {
        return AccountSummary2(response.data as AccountSummaryResponse)
    }

    fun accountDetails(response: APIResponse): AccountSummary {
        val data = response.data as AccountDetailsData
        return AccountSummary(data)
    }

    /**
     * Reads the same payload type as payOnlineAmounts, but a null due date becomes an empty string
     * here, whereas payOnlineAmounts passes it through as it is. Each amount keeps its value, and
     * its type string is resolved through PaymentsType.findByAnnotation.
     */
    fun paymentAmounts(response: APIResponse): PaymentsDataModel {
        val data = response.data as GetPayOnlineAmountData
        return PaymentsDataModel(
            data.nextPaymentDueDate ?: "",
            data.amounts.map { PaymentsAmount(it.amount, PaymentsType.findByAnnotation(it.amountType)) },
        )
    }

    fun payOnlineAmounts(response: APIResponse): FasterPayment {
        val data = response.data as GetPayOnlineAmountData
        return FasterPayment(
            data.nextPaymentDueDate,
            data.amounts.map { PayOnlineAmount2(it.amount, PayOnlineType.findByAnnotation(it.amountType)) },
        )
    }

    /**
     * The raw status string is resolved through PaymentStatusEnum.findByAnnotation; the id,
     * reference, date and amount are copied as they arrive.
     */
    fun paymentStatus(response: APIResponse): PaymentDetails {
        val data = response.data as GetPaymentStatusData
        return PaymentDetails(
            data.paymentId,
            PaymentStatusEnum.findByAnnotation(data.status),
            data.paymentReference,
            data.paymentDate,
            data.amount,
        )
    }

    fun cvv(response: APIResponse): CvvDetails {
        return CvvDetails(response.data as CVVData)
    }

    /**
     * Any exception from the cast, such as a different payload type or null data, gives an empty
     * card list instead of propagating to the caller.
     */
    fun activeCardList(response: APIResponse): ActiveCardListData {
        return try {
            (response.data as ActiveCardListResponse).data
        } catch (e: Exception) {
            ActiveCardListData(emptyList())
        }
    }

    /**
     * Falls back the same way as activeCardList: a failed cast yields an empty card number list.
     */
    fun cardNumbers(response: APIResponse): CardNumbersDataList {
        return try {
            (response.data as CardNumberListResponse).data
        } catch (e: Exception) {
            CardNumbersDataList(emptyList())
        }
    }

    /**
     * Builds a map from each response event to its preference flags. The map comes from
     * mutableMapOf, so it keeps insertion order, and toNotificationPreferencesRequest later emits
     * events in that same order. If two events resolve to the same Type, the later event
     * overwrites the earlier one, so the map never holds more entries than there are Type values.
     */
    fun marketingPreferences(
        response: APIResponse,
    ): AccountUpdateRequest {
        val preferences = mutableMapOf<Type, MarketingPreference>()
        (response.data as MarketingPreferencesResponse).events.forEach {
            preferences[
                when (it.type) {
                    MarketingPreferenceEventType.SPEND_TRANSACTION_ALERTS -> {
                        Type.PURCHASE_ALERTS
                    }
                    MarketingPreferenceEventType.PAYMENT_DUE_ALERTS -> {
                        Type.PAYMENT_DUE_ALERTS
                    }
                    MarketingPreferenceEventType.OVERLIMIT_ALERT -> {
                        Type.OVERLIMIT_ALERT
                    }
                    MarketingPreferenceEventType.MISSED_PAYMENTS_ALERTS -> {
                        Type.MISSED_PAYMENTS_ALERTS
                    }
                    MarketingPreferenceEventType.SPEND_CAP_ALERTS -> {
                        Type.SPEND_CAP_ALERTS
                    }
                    MarketingPreferenceEventType.STATEMENT_ALERTS -> {
                        Type.STATEMENT_ALERTS
                    }
                }
            ] = MarketingPreference(it.push, it.email, it.sms, it.inbox)
        }
        return AccountUpdateRequest(
            preferences,
        )
    }

    /**
     * Expects a non-null banners list; the cast or the mapping throws if the payload differs.
     */
    fun banners(response: APIResponse): List<BannerNotification> {
        return (response.data as BannerResponseData).banners.run {
            mapBanners(this)
        }
    }

    /**
     * Returns null when the payload has no interstitial, and otherwise maps it through
     * mapInterstitial.
     */
    fun interstitial(response: APIResponse): InterstitialNotification? {
        return (response.data as InterstitialResponseData).interstitial?.run {
            mapInterstitial(this)
        }
    }

    /**
     * Either part of the combined payload may be absent. Missing banners give an empty list and a
     * missing interstitial gives null, so the first element of the Pair is never null.
     */
    fun bannersInterstitial(response: APIResponse): Pair<List<BannerNotification>, InterstitialNotification?> {
        return with(response.data as BannersInterstitialResponseData) {
            Pair(
                this.banners?.run { mapBanners(this) } ?: emptyList(),
                interstitial?.run { mapInterstitial(this) },
            )
        }
    }

    /**
     * Copies the interstitial fields one to one, and turns each action link into an
     * ActionNotification with its order, name and deep link. The links keep the order they have in
     * the payload.
     */
    private fun mapInterstitial(data: InterstitialData): InterstitialNotification {
        return with(data) {
            InterstitialNotification(
                interstitialId,
                heading,
                subHeading,
                content,
                actionLinks.map { ActionNotification(it.order, it.name, it.deepLink) }.toList(),
                isDismissible,
            )
        }
    }

    /**
     * Each banner keeps its payload order. A banner without an actionLink gets a null action
     * rather than being dropped.
     */
    private fun mapBanners(banners: List<BannerData>): List<BannerNotification> {
        return banners.map {
            BannerNotification(
                it.id,
                it.title,
                it.content,
                it.isDismissible,
                it.priority,
                it.actionLink?.run { ActionNotification(order, name, deepLink) },
            )
        }
    }

    /**
     * Parses input with the caller's pattern in the UK locale and re-prints it as dd.MM.yyy. With
     * SimpleDateFormat, three year letters print the full year, just as four would for four-digit
     * years. DateFormat.parse may stop before the end of the text, so trailing characters after
     * the matched pattern, such as fractional seconds, do not cause a failure.
     */
    fun formatDate(input: String, serverDateFormat: String): String {
        var dateString = ""

        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        val format = SimpleDateFormat(serverDateFormat, Locale.UK)

        // A ParseException leaves dateString at its empty starting value. Callers therefore get an
        // empty string, not an exception, for unparseable input.
        try {
            val strDate = format.parse(input)

            val dateFormat = SimpleDateFormat("dd.MM.yyy", Locale.UK)
            if (strDate != null) {
                dateString = dateFormat.format(strDate).uppercase(Locale.UK)
            }
        } catch (ignored: ParseException) {
        }

        return dateString
    }

    /**
     * If the payload is not an Engagements object, both of its lists come back empty.
     */
    fun engagements(response: APIResponse): Engagements {
        return try {
            response.data as Engagements
        } catch (e: Exception) {
            Engagements(emptyList(), emptyList())
        }
    }

    /**
     * Decodes the attachment's Base64 content with Android's DEFAULT flags. Malformed Base64 makes
     * Base64.decode throw IllegalArgumentException, which is not caught here.
     */
    fun attachmentBytes(response: APIResponse): ByteArray {
        return Base64.decode((response.data as AttachmentResponse).content, Base64.DEFAULT)
    }

    /**
     * The return inside run leaves the whole function, so the run block serves only to scope the
     * payload as this.
     */
    fun welcomeProgress(response: APIResponse): WelcomeProgressState {
        (response.data as WelcomeProgressData).run {
            return WelcomeProgressState(this)
        }
    }

    /**
     * Gives null when the response has no pending transaction. Otherwise each field, including
     * both amount forms and the requestor app URL, is copied unchanged.
     */
    fun authorisationPendingTransaction(
        response: APIResponse,
    ): PendingAuthorisationTransaction? {
        return ((response.data as PendingAuthorisationTransactionsResponse).authorisationPendingTransaction)?.run {
            PendingAuthorisationTransaction(
                id,
                pan,
                merchantName,
                amount,
                amountAsInteger,
                merchantCurrencyCode,
                transactionDateTime,
                threeDSRequestorAppUrl,
            )
        }
    }

    fun spendingCap(response: APIResponse): SpendingCapResponse {
        (response.data as SpendingCapResponse).run {
            return this
        }
    }

    /**
     * The payload's text must exactly match an EStatementsDeliveryPreference constant name,
     * including case. Any other text makes valueOf throw, which gives unknown instead.
     */
    fun eStatementsDeliveryPreference(response: APIResponse): EStatementsDeliveryPreference {
        return try {
            EStatementsDeliveryPreference.valueOf(response.data.toString())
        } catch (e: Exception) {
            EStatementsDeliveryPreference.unknown
        }
    }

    /**
     * The Pair holds responseUrl first and paymentId second, and callers depend on that order.
     */
    fun createPaymentResult(response: APIResponse): Pair<String, String> {
        (response.data as CreatePaymentData).run {
            return Pair(responseUrl, paymentId)
        }
    }

    /**
     * Unwraps the nested failure data with no fallback, so a different payload type throws.
     */
    fun biometricFailure(apiResponse: APIResponse): BiometricFailureResponseData {
        return (apiResponse.data as BiometricFailureResponse).data
    }

    /**
     * Does the reverse of marketingPreferences. Each map entry becomes one request event carrying
     * the customer number's flags, in the map's iteration order. For example, a map holding
     * PURCHASE_ALERTS and STATEMENT_ALERTS yields two events, SPEND_TRANSACTION_ALERTS and
     * STATEMENT_ALERTS.
     */
    fun toNotificationPreferencesRequest(
        customerNumber: String,
        marketingPreference: AccountUpdateRequest,
    ): NotificationPreferencesUpdateRequest {
        val updateMarketingPreferenceEvents: List<MarketingPreferenceRequestEvent> =
            marketingPreference.marketingPreferences.map {
                MarketingPreferenceRequestEvent(
                    toMarketingEventType(it.key),
                    it.value.enabled,
                    it.value.email,
                    it.value.sms,
                    it.value.inbox,
                )
            }
        return NotificationPreferencesUpdateRequest(
            customerNumber,
            updateMarketingPreferenceEvents,
        )
    }

    /**
     * The when covers every Type constant, so a new Type will not compile without a matching
     * request event type. PURCHASE_ALERTS is the only renamed pair, mapping back to
     * SPEND_TRANSACTION_ALERTS.
     */
    private fun toMarketingEventType(type: Type): MarketingPreferenceRequestEventType {
        return when (type) {
            Type.PURCHASE_ALERTS -> {
                MarketingPreferenceRequestEventType.SPEND_TRANSACTION_ALERTS
            }
            Type.PAYMENT_DUE_ALERTS -> {
                MarketingPreferenceRequestEventType.PAYMENT_DUE_ALERTS
            }
            Type.OVERLIMIT_ALERT -> {
                MarketingPreferenceRequestEventType.OVERLIMIT_ALERT
            }
            Type.MISSED_PAYMENTS_ALERTS -> {
                MarketingPreferenceRequestEventType.MISSED_PAYMENTS_ALERTS
            }
            Type.SPEND_CAP_ALERTS -> {
                MarketingPreferenceRequestEventType.SPEND_CAP_ALERTS
            }
            Type.STATEMENT_ALERTS -> {
                MarketingPreferenceRequestEventType.STATEMENT_ALERTS
            }
        }
    }

    /**
     * Applies the same one-based to zero-based shift as verifyUsername, so required indexes [2, 4,
     * 5] become [1, 3, 4]. The length and key are kept together in one PasscodeConfig, because the
     * challenge is described by the indexes, the passcode length and the key as a set.
     */
    fun passcodeDigits(apiResponse: APIResponse): AuthResult {
        return with(apiResponse.data as PasscodeDigitsData) {
            AuthResult(
                passcodeIndexes = PasscodeIndexes(requiredPasscodeIndexes.map { it - 1 }.toIntArray()),
                passcodeConfig = PasscodeConfig(
                    length = passcodeLength, key = passcodeIndexesKey
                ),
                customerNumber = customerNumber,
            )
        }
    }
}
