/*
 * Reads and changes the customer's Credit Coach data through ConnectionClient2 routes. Each route
 * is passed to the base Repository's runAsync as a getData call with an onSuccess mapping. For
 * consent and summary, a getCache lambda also offers the copy held in a field. A successful read
 * stores its result in that field. Any successful registration change (register, unregister or
 * answered terms) clears both fields, so the next read calls the server. The steps read alone
 * turns failures into a result value instead of letting them escape.
 */
package uk.co.alviro.creditcard.credit_coach.repo

import accounts.model.CreditCoachCreditSummary
import accounts.model.CreditCoachSteps
import accounts.model.CreditCoachUserConsent
import analytics.Analytics
import app.mapper.ApiResponseMapper
import events.EventLogger
import helpers.Dispatchers
import logging.Logger
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachPage
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachRegisterUserResponse
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachResponseURL
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachStepsResponse
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUpdateUserRegistrationRequestData
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.base.Repository
import java.util.Currency
import kotlinx.coroutines.CancellationException
import kotlinx.datetime.Instant

/**
 * Credit Coach over the mobile API's credit-history routes. The registration and the summary are
 * kept once read; a change of registration drops both.
 */
class CreditCoachRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    private val modelMapper: ApiResponseMapper,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), CreditCoachRepository {

    /**
     * Last consent read; it is null until a read succeeds, and again after forget().
     */
    @Volatile
    private var consent: CreditCoachUserConsent? = null

    /**
     * Last summary read; forget() clears it together with consent.
     */
    @Volatile
    private var summary: CreditCoachCreditSummary? = null

    /**
     * Uses the held consent when there is one, and the route otherwise.
     */
    override suspend fun isCreditCoachEnabled(): Boolean = loadCreditCoach(force = false).isConsentUnanswered()

    /**
     * With force false, getCache offers the held consent; with force true, it yields null, so the
     * route is called and onSuccess replaces the field. The !! turns a null from runAsync into a
     * NullPointerException.
     */
    override suspend fun loadCreditCoach(force: Boolean): CreditCoachUserConsent = runAsync(
        getCache = { if (force) null else consent },
        getData = { connectionClient.getCreditCoachConsent() },
        onSuccess = { modelMapper.creditCoachConsent(it).also { read -> consent = read } }
    )!!

    /**
     * Same pattern as loadCreditCoach, with update in the part of force.
     */
    override suspend fun updateCreditCoach(update: Boolean): CreditCoachCreditSummary = runAsync(
        getCache = { if (update) null else summary },
        getData = { connectionClient.getCreditCoachSummary() },
        onSuccess = { modelMapper.creditCoachSummary(it).also { read -> summary = read } }
    )!!

    /**
     * id is not passed to the route.
     */
    override suspend fun loadCreditCoachDetails(id: String): Boolean = changeRegistration {
        connectionClient.unregisterCreditCoachUser()
    }

    override suspend fun fetchCreditCoachById(id: String): Boolean = changeRegistration {
        connectionClient.registerCreditCoachUser()
    }

    /**
     * Clears both held values, then reads consentGiven from the response data as a map. The result
     * is true only when that entry is exactly the Boolean true, so a missing entry, a body that is
     * not a map, or the string "true" all give false.
     */
    override suspend fun updateRegistration(data: CreditCoachUpdateUserRegistrationRequestData): Boolean = runAsync(
        getData = { connectionClient.updateCreditCoachRegistration(data) },
        onSuccess = { response ->
            forget()
            (response.data as? Map<*, *>)?.get("consentGiven") == true
        }
    )!!

    /**
     * The data must be a CreditCoachResponseURL, or the cast throws.
     */
    override suspend fun saveCreditCoachPage(creditCoachPage: CreditCoachPage): String = runAsync(
        getData = { connectionClient.getCreditViewUrl(creditCoachPage) },
        onSuccess = { (it.data as CreditCoachResponseURL).responseUrl }
    )!!

    /**
     * A null body maps to NoData and any other body goes to steps(). Failures caught here come
     * back as Error instead of being thrown.
     */
    override suspend fun resetCreditCoach(): CreditCoachResult = try {
        runAsync(
            getData = { connectionClient.getCreditCoachSteps() },
            onSuccess = { (it.data as CreditCoachStepsResponse?)?.let(::steps) ?: CreditCoachResult.NoData }
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; otherwise the Exception catch
        // below would swallow it.
        throw e
    } catch (e: Exception) {
        CreditCoachResult.Error
    }

    /**
     * The response is not read; onSuccess does nothing.
     */
    override suspend fun sendEvent(eventType: String) {
        runAsync(getData = { connectionClient.sendCreditCoachEvent(eventType) }, onSuccess = { })
    }

    /**
     * Null lists become empty, date strings are parsed as Instants, and a payment's currency code
     * becomes a Currency. A malformed date or an unknown currency code throws out of onSuccess.
     */
    private fun steps(response: CreditCoachStepsResponse): CreditCoachResult {
        val data = CreditCoachSteps(
            CreditCoachSteps.Summary(response.counts.orEmpty().map { CreditCoachSteps.Count(it.count) }),
            response.steps.orEmpty().map { step ->
                CreditCoachSteps.Step(
                    step.id, step.name, step.category,
                    step.createdAt?.let(Instant::parse), step.startAt?.let(Instant::parse), step.expiryAt?.let(Instant::parse),
                    step.payment?.let { CreditCoachSteps.Payment(Currency.getInstance(it.currency), it.value) },
                    step.content?.let { CreditCoachSteps.Content(it.title, it.description, it.ctaText) }
                )
            }
        )
        // Steps take precedence over counts. For example, two counts and one step give
        // SuccessWithSteps, two counts and no steps give SuccessWithCredit, and neither gives
        // NoData.
        return when {
            data.steps.isNotEmpty() -> CreditCoachResult.SuccessWithSteps(data)
            data.summary.counts.isNotEmpty() -> CreditCoachResult.SuccessWithCredit(data)
            else -> CreditCoachResult.NoData
        }
    }

    /** What the steps route gave: no steps data, an error, the count of steps alone, or the steps. */
    sealed class CreditCoachResult {
        object NoData : CreditCoachResult()
        object Error : CreditCoachResult()
        /**
         * Both success cases carry the whole CreditCoachSteps; they differ only in which part is
         * non-empty.
         */
        class SuccessWithCredit(val data: CreditCoachSteps) : CreditCoachResult()
        class SuccessWithSteps(val data: CreditCoachSteps) : CreditCoachResult()
    }

    /**
     * Shared by register and unregister. On success it clears both held values before reading
     * success, and the data must be a CreditCoachRegisterUserResponse or the cast throws.
     */
    private suspend fun changeRegistration(call: suspend () -> APIResponse): Boolean = runAsync(
        getData = call,
        onSuccess = {
            forget()
            (it.data as CreditCoachRegisterUserResponse).success
        }
    )!!

    /**
     * Called only from the onSuccess of registration changes. Afterwards, the next loadCreditCoach
     * or updateCreditCoach goes to the server even without force.
     */
    private fun forget() {
        consent = null
        summary = null
    }
}
