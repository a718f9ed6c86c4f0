/*
 * Builds the app's repository implementations and the GraphQL client they share, each factory
 * method returning a new instance typed as an interface. The class holds no state, so nothing is
 * cached: calling a method twice yields two separate objects, and keeping one instance is up to
 * the caller. Collaborators such as the connection clients, mapper, database, error mapper,
 * analytics, loggers and dispatchers arrive as arguments and go straight to constructors. Call
 * order matters for GraphQL: createGraphQLErrorHandler supplies the handler that
 * createGraphQLClientProvider needs, and that provider must exist before createAuthRepository or
 * createWalletRepository can be called.
 */
package app.di

import analytics.Analytics
import app.mapper.ApiResponseMapper
import brand.BrandConfig
import events.EventLogger
import eventbus.EventBus
import uk.co.alviro.graphql.GraphQLClientProvider
import graphql.impl.GlobalFailureHandlerImpl
import graphql.impl.GraphQLClientProviderImpl
import logging.Logger
import okhttp3.Headers.Companion.headersOf
import permission.EntitlementStore
import permission.PermissionsProvider
import permission.RemoteConfig
import app.config2.BrandConfig as RemoteConfigManager
import support.ApiErrorMapper
import helpers.Dispatchers
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRefreshHandler
import uk.co.alviro.bff_rest.BffRestApi
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.AcquisitionRepositoryImpl
import uk.co.alviro.creditcard.core.repo.AuthRepositoryImp
import uk.co.alviro.creditcard.core.repo.BalanceRepository
import uk.co.alviro.creditcard.core.repo.CardAccountRepository
import uk.co.alviro.creditcard.core.repo.CardListRepository
import uk.co.alviro.creditcard.core.repo.CardsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.CreditLimitRepository
import uk.co.alviro.creditcard.core.repo.EngagementRepositoryImpl
import uk.co.alviro.creditcard.core.repo.ElvaRaRepositoryImpl
import uk.co.alviro.creditcard.core.repo.FeatureRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NativePaymentsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NotificationRepository
import uk.co.alviro.creditcard.core.repo.NotificationRepositoryImpl
import uk.co.alviro.creditcard.core.repo.PaymentRepository
import uk.co.alviro.creditcard.core.repo.PreferenceRepositoryImpl
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.repo.SettingsRepository
import uk.co.alviro.creditcard.core.repo.StatementDeliveryRepository
import uk.co.alviro.creditcard.core.repo.UserAccountRepository
import uk.co.alviro.creditcard.core.repo.WalletRepositoryImpl
import uk.co.alviro.creditcard.feature_welcome_portal.data.repository.WelcomePortalRepositoryImpl
import uk.co.alviro.creditcard.core.repo.WidgetRepository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.library_api_acquisitions.AcquisitionConnectionClient
import uk.co.alviro.graphql.GlobalFailureHandler

/**
 * Has an empty primary constructor and no fields, so it can be created anywhere without setup.
 */
class RepositoryModule() {

    /**
     * Passes all nine arguments by position, so they must stay in the order the
     * AccountRepositoryImpl constructor declares; the result is exposed only as
     * UserAccountRepository.
     */
    fun createAccountRepository(
        connectionClient: ConnectionClient,
        modelMapper: ApiResponseMapper,
        database: AppDatabase,
        userEntitlements: EntitlementStore,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ): UserAccountRepository {
        return AccountRepositoryImpl(connectionClient, modelMapper, database, userEntitlements, exceptionManager, analytics, eventLogger, logger, dispatchers)
    }

    /**
     * The implementation is returned as PreferencesStore, so callers reach it only through that
     * interface. Unlike most factories here, it takes the database first and needs both the
     * acquisition client and the BFF REST API.
     */
    fun createAcquisitionRepository(
        database: AppDatabase,
        connectionClient: ConnectionClient,
        acquisitionConnectionClient: AcquisitionConnectionClient,
        bffRestConnectionClientInterface: BffRestApi,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ) : PreferencesStore {
        return AcquisitionRepositoryImpl(
            database,
            connectionClient,
            acquisitionConnectionClient,
            bffRestConnectionClientInterface,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers
        )
    }

    /**
     * Takes the most collaborators of any method in this class, including a GraphQLClientProvider
     * and BrandConfig, so the provider from createGraphQLClientProvider has to be built before
     * this is called.
     */
    fun createAuthRepository(
        connectionClient: ConnectionClient,
        acquisitionConnectionClient: AcquisitionConnectionClient,
        bffRestConnectionClient: BffRestApi,
        modelMapper: ApiResponseMapper,
        database: AppDatabase,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers,
        userPermissions: PermissionsProvider,
        graphQLClientProvider: GraphQLClientProvider,
        brandConfig: BrandConfig
    ): CardAccountRepository {
        return AuthRepositoryImp(
            connectionClient,
            acquisitionConnectionClient,
            bffRestConnectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            logger,
            dispatchers,
            userPermissions,
            graphQLClientProvider,
            brandConfig
        )
    }

    /**
     * Builds CardsRepositoryImpl but returns it as NotificationRepository; the declared return
     * type, not the class name, decides which members callers can use.
     */
    fun createCardsRepository(
        connectionClient: ConnectionClient,
        modelMapper: ApiResponseMapper,
        database: AppDatabase,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ): NotificationRepository {
        return CardsRepositoryImpl(connectionClient, modelMapper, database, exceptionManager, analytics, eventLogger, logger, dispatchers)
    }

    /**
     * Receives no database argument and returns the engagement implementation as
     * CreditLimitRepository.
     */
    fun createEngagementRepository(
        connectionClient: ConnectionClient,
        modelMapper: ApiResponseMapper,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ): CreditLimitRepository {
        return EngagementRepositoryImpl(connectionClient, modelMapper, exceptionManager, analytics, eventLogger, logger, dispatchers)
    }

    /**
     * Uses named arguments, so reordering this method's parameters cannot route a value into the
     * wrong constructor slot.
     */
    fun createElvaRaRepository(
        connectionClient: ConnectionClient,
        modelMapper: ApiResponseMapper,
        database: AppDatabase,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ): CardListRepository {
        return ElvaRaRepositoryImpl(
            connectionClient = connectionClient,
            modelMapper = modelMapper,
            database = database,
            exceptionManager = exceptionManager,
            analytics = analytics,
            eventLogger = eventLogger,
            logger = logger,
            dispatchers = dispatchers
        )
    }

    /**
     * Takes the BFF REST API as its only client, with no ConnectionClient or database, and returns
     * the result typed as BalanceRepository.
     */
    fun createFeatureRepository(
        bffRestConnectionClientInterface: BffRestApi,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ): BalanceRepository {
        return FeatureRepositoryImpl(bffRestConnectionClientInterface, exceptionManager, analytics, eventLogger, logger, dispatchers)
    }

    /**
     * Reads the base URL from remoteConfig.getEnvDetails() once, at creation, so a provider built
     * here keeps that URL even if the environment details change later.
     */
    fun createGraphQLClientProvider(
        remoteConfig: RemoteConfigManager,
        tokenContainer: TokenContainer,
        refreshHandler: TokenRefreshHandler,
        errorHandler: GlobalFailureHandler,
        permissionsProvider: PermissionsProvider
    ) : GraphQLClientProvider = GraphQLClientProviderImpl(
        baseUrl = remoteConfig.getEnvDetails().bffURL,
        headers = headersOf(
            "X-App-Brand",
            "Opus",
            "X-App-Platform",
            "Android",
            "X-App-Version",
            "2024.38.1"
        ).newBuilder().build(),
        tokenContainer = tokenContainer,
        tokenRefreshHandler = refreshHandler,
        errorHandler = errorHandler,
        permissionsProvider = permissionsProvider
    )

    /**
     * Passes the EventBus object itself rather than an argument, so every handler built here is
     * wired to that same bus.
     */
    fun createGraphQLErrorHandler() : GlobalFailureHandler = GlobalFailureHandlerImpl(
        EventBus
    )

    /**
     * The analytics argument is named newDayAnalytics here, and database goes to a parameter
     * called dataBase; named arguments keep each mapping explicit despite the differing names.
     */
    fun createNativePaymentsRepository(
        connectionClient: ConnectionClient,
        modelMapper: ApiResponseMapper,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: Analytics,
        permissionsProvider: PermissionsProvider,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers,
        database: AppDatabase
    ): PaymentRepository {
        return NativePaymentsRepositoryImpl(
            connectionClient = connectionClient,
            modelMapper = modelMapper,
            exceptionManager = exceptionManager,
            analytics = newDayAnalytics,
            permissionsProvider = permissionsProvider,
            eventLogger = eventLogger,
            logger = logger,
            dispatchers = dispatchers,
            dataBase = database
        )
    }

    /**
     * Builds NotificationRepositoryImpl but returns it as SettingsRepository, with positional
     * arguments in constructor order.
     */
    fun createNotificationRepository(
        connectionClient: ConnectionClient,
        modelMapper: ApiResponseMapper,
        database: AppDatabase,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ): SettingsRepository {
        return NotificationRepositoryImpl(connectionClient, modelMapper, database, exceptionManager, analytics, eventLogger, logger, dispatchers)
    }

    /**
     * Takes the same collaborators as the engagement factory, also without a database; the result
     * is typed StatementDeliveryRepository.
     */
    fun createPreferenceRepository(
        connectionClient: ConnectionClient,
        modelMapper: ApiResponseMapper,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ): StatementDeliveryRepository {
        return PreferenceRepositoryImpl(connectionClient, modelMapper, exceptionManager, analytics, eventLogger, logger, dispatchers)
    }

    /**
     * Takes no ConnectionClient but receives RemoteConfig, permissions and the shared
     * GraphQLClientProvider instead, so createGraphQLClientProvider must run first.
     */
    fun createWalletRepository(
        database: AppDatabase,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers,
        remoteConfigProvider: RemoteConfig,
        permissions: PermissionsProvider,
        graphQLClientProvider: GraphQLClientProvider
    ): SessionRepository {
        return WalletRepositoryImpl(database, exceptionManager, analytics, eventLogger, logger, dispatchers, remoteConfigProvider, permissions, graphQLClientProvider)
    }

    /**
     * Builds the welcome portal repository from the feature package and returns it as
     * WidgetRepository.
     */
    fun createWelcomePortalRepository(
        connectionClient: ConnectionClient,
        modelMapper: ApiResponseMapper,
        exceptionManager: ApiErrorMapper,
        analytics: Analytics,
        eventLogger: EventLogger,
        logger: Logger,
        dispatchers: Dispatchers
    ):WidgetRepository{
        return WelcomePortalRepositoryImpl(connectionClient, modelMapper, exceptionManager, analytics, eventLogger, logger, dispatchers)
    }
}
