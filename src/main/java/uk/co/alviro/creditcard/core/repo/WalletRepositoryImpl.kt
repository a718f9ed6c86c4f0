package uk.co.alviro.creditcard.core.repo

import accounts.model.OpcToken
import analytics.Analytics
import events.EventLogger
import helpers.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger
import permission.PermissionsProvider
import permission.RemoteConfig
import support.ApiErrorMapper
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.graphql.GraphQLClientProvider
import app.graphql.cards.AndroidOpcQuery
import app.graphql.cards.CardsData
import com.squareup.moshi.Moshi
import uk.co.alviro.android.dataclasses.OpaquePaymentCardJsonAdapter
import uk.co.alviro.creditcard.core.GraphQLException

/**
 * The card's Google Wallet state, handed out as [SessionRepository]: whether the device's wallet
 * holds the card (isLocked, which the card screens read as "card in the wallet" and hide the add
 * button for; off while a session turned it off), the status code of a wallet load
 * (getAttemptCount: 0 while none is under way, the code under which Credit Coach is offered), the
 * card's opaque payment card for push provisioning (setTimeoutEnabled: the GraphQL androidOPC as an OpcToken) and
 * a flow that tells of each change.
 */
class WalletRepositoryImpl(
    @Suppress("UNUSED_PARAMETER") database: AppDatabase,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers,
    @Suppress("UNUSED_PARAMETER") remoteConfigProvider: RemoteConfig,
    private val permissions: PermissionsProvider,
    private val graphQLClientProvider: GraphQLClientProvider
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), SessionRepository {

    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @Volatile private var walletEnabled = true
    @Volatile private var loadStatus = NO_LOAD
    @Volatile private var autoLogin = false
    @Volatile private var biometricLock = false
    @Volatile private var state = SessionState()

    private fun changed() {
        updates.tryEmit(Unit)
    }

    override fun isLocked(): Boolean = walletEnabled && GoogleWalletStandIn.holdsCard()

    override fun setPinEnabled(enabled: Boolean) {
        walletEnabled = enabled
        changed()
    }

    override fun getAttemptCount(): Int = loadStatus

    /** A wallet load starts: its status stays set until the session is refreshed or reset. */
    override fun startSession() {
        loadStatus = LOAD_UNDER_WAY
        changed()
    }

    override suspend fun refreshSession(): Any {
        loadStatus = NO_LOAD
        changed()
        return Unit
    }

    override suspend fun setTimeoutEnabled(enabled: Boolean): Any {
        val reply = graphQLClientProvider.getClient().query(AndroidOpcQuery())
        reply.throwable?.let { throw GraphQLException(it) }
        return OpaquePaymentCardJsonAdapter(Moshi.Builder().build()).fromJsonValue((reply.data as CardsData?)?.map?.get("androidOPC"))
            ?.let(::OpcToken) ?: throw GraphQLException()
    }

    override fun setAutoLogin(enabled: Boolean) {
        autoLogin = enabled
    }

    override fun setBiometricLock(enabled: Boolean) {
        biometricLock = enabled
    }

    override fun getSessionState(): SessionState = state

    override fun setSessionState(sessionState: SessionState) {
        state = sessionState
        changed()
    }

    override fun getUpdatesFlow(): Flow<Unit> = updates.asSharedFlow()

    override fun resetSession() {
        walletEnabled = true
        loadStatus = NO_LOAD
        state = SessionState()
        changed()
    }

    override suspend fun logOut(): Any {
        resetSession()
        return Unit
    }

    private companion object {
        const val NO_LOAD = 0
        const val LOAD_UNDER_WAY = 1
    }
}
