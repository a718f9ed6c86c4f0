/*
 * Builds a ChallengeViewModel and the whole object graph behind it for one challenge, using the
 * passed ChallengeParameters and the global config held in SdkHolder. The ViewModelProvider calls
 * create, which hands off to createViewModel. That method turns the parameters and the config's
 * transaction ids into one ChallengeRequestParams object. It then wires Retrofit APIs, the
 * repository, the use case, the interactor, the navigator and the result handler around that one
 * object, so every layer sends the same message version and transaction ids. SdkHolder.config must
 * be set before create is called.
 */
package app.challenge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garvatro.threeds.Application

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import sdk.threeds.core.ConfigInitializer
import sdk.threeds.core.Logger2
import sdk.threeds.core.SdkDefaults
import sdk.threeds.core.SdkHolder
import sdk.threeds.core.challenge.model.ChallengeData
import threeds.sdk.core.challenge.model.ChallengeParameters
import sdk.threeds.core.data.AnimRes
import sdk.threeds.core.data.ChallengeUseCase
import sdk.threeds.core.data.ChannelDataProvider
import sdk.threeds.core.data.NetworkConfig
import d.a.c.h.challenge.ChallengeErrorMapper
import app.network.adapter.CallAdapterFactory
import network.api.AuthRequestApi
import network.api.ChallengeApi
import sdk.threeds.core.domain.ChallengeInteractor
import sdk.threeds.core.domain.ChallengeNavigator
import sdk.threeds.core.domain.ChallengeRequestParams
import sdk.threeds.core.domain.ChallengeResultHandler
import sdk.threeds.core.domain.exception.SdkException2
import sdk.threeds.core.repository.ChallengeRepository
import sdk.threeds.core.repository.ChallengeRequestMapper
import sdk.threeds.core.repository.ChallengeTimer
import sdk.threeds.protocol.ChannelDataBuilderProvider
import sdk.threeds.protocol.message.model.MessageVersionInfo

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

internal class ChallengeViewModelFactory(
    val parameters: ChallengeParameters
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of ChallengeViewModel, such as ViewModel
        // itself, so a request for the base class still gets a ChallengeViewModel.
        if (modelClass.isAssignableFrom(ChallengeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return createViewModel() as T
        }
        // Any other requested class fails here, with the class appended to the message so the
        // failing request can be identified.
        throw IllegalArgumentException(Application.EzEtbCCx("") + modelClass)
    }

    fun createViewModel(): ChallengeViewModel {
        // A missing config means the SDK was not set up, and no partial graph is built; the
        // SdkException2 propagates out of create to the caller.
        val config =
            SdkHolder.config ?: throw SdkException2(Application.EzEtbCCx(""), Application.EzEtbCCx(""))
        // The transaction ids are read once so the id stored in the request params matches the one
        // embedded in the app URL below.
        val transactionIds = config.transactionIds()
        val sdkTransactionId = transactionIds.sdkTransactionId
        // This single requestParams instance is shared by the mapper, repository, navigator and
        // view model, so they cannot disagree on ids or timeout.
        val requestParams = ChallengeRequestParams(
            messageVersionInfo = MessageVersionInfo(
                messageVersion = parameters.messageVersion,
                acsReferenceNumber = parameters.acsReferenceNumber,
                directoryServerTransactionId = parameters.directoryServerTransactionId
            ),
            sdkTransactionId = sdkTransactionId,
            sdkReferenceNumber = transactionIds.sdkReferenceNumber,
            threeDsServerTransactionId = transactionIds.threeDsServerTransactionId,
            timeoutMinutes = config.timeoutMinutes,
            threeDSAppUrl = config.appUrlProvider.buildThreeDSAppUrl(
                sdkTransactionId = sdkTransactionId
            )
        )
        try {
            ConfigInitializer(
                sdkTransactionId = sdkTransactionId
            ).invoke(config)
        } catch (e: Exception) {
            // errors from this step are ignored
        }
        // The type string is matched against the ChallengeData names ignoring case, so "text" and
        // "TEXT" pick the same entry; an unknown string yields null, which is passed on to the
        // view model as is.
        val challengeData = parameters.challengeDataType.let { dataType ->
            ChallengeData.values().find { it.name.equals(dataType, ignoreCase = true) }
        }
        // The config timeout is converted once to milliseconds, for example 5 minutes becomes
        // 300000 ms, and given to the view model as its expiry time.
        val challengeExpiredMillis = TimeUnit.MINUTES.toMillis(
            requestParams.timeoutMinutes.toLong()
        )
        val challengeTimer = ChallengeTimer()
        val challengeNetworkConfig = config.networkConfig.value
        // The challenge API client uses the scalars converter before Gson, so plain string bodies
        // are handled as strings and other bodies are parsed with the network config's Gson.
        val challengeApi = Retrofit.Builder()
            .client(NetworkConfig.createClient(challengeNetworkConfig, OkHttpClient.Builder()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(challengeNetworkConfig.gson))
            .addCallAdapterFactory(CallAdapterFactory())
            .baseUrl(Application.EzEtbCCx(""))
            .build()
            .create(ChallengeApi::class.java)
        // The repository gets the same timer, request params and Retrofit API built above, plus
        // the settings and security provider taken from the config.
        val challengeRepository = ChallengeRepository(
            challengeRequestParams = requestParams,
            challengeTimer = challengeTimer,
            challengeRequestMapper = ChallengeRequestMapper(
                challengeRequestParams = requestParams
            ),
            challengeSettings = config.challengeSettings.value,
            challengeApi = challengeApi,
            gson = config.gson,
            securityProvider = config.securityProvider.value
        )
        val challengeUseCase = ChallengeUseCase(
            challengeRepository = challengeRepository
        )
        // One ChannelDataProvider is created and then passed to the interactor as the challenge,
        // auth and analytics data source, so all three requests share one builder setup.
        val channelDataProvider = ChannelDataProvider(
            channelDataBuilderProvider = ChannelDataBuilderProvider(
                config.securityConfig,
                SdkDefaults.messageExtensions,
                Application.EzEtbCCx(""),
                Logger2.logger
            ),
            analyticsBuilder = config.channelDataBuilder.value
        )
        val challengeInteractor = ChallengeInteractor(
            challengeRepository = challengeRepository,
            authChannelParams = requestParams.authChannelParams,
            challengeRequestDataProvider = channelDataProvider,
            authRequestDataProvider = channelDataProvider,
            analyticsRequestDataProvider = channelDataProvider
        )
        // The result handler gets its own AuthRequestApi, built with the same converter and call
        // adapter setup as the challenge API, while the state and event stores come straight from
        // the config.
        return ChallengeViewModel(
            uiCustomization = config.uiCustomization,
            uiLocale = config.locale,
            challengeData = challengeData,
            challengeRequestParams = requestParams,
            challengeInteractor = challengeInteractor,
            challengeNavigator = ChallengeNavigator(requestParams, challengeUseCase),
            challengeResultHandler = ChallengeResultHandler(
                animRes = AnimRes(
                    challengeErrorMapper = ChallengeErrorMapper(),
                    authRequestApi = config.networkConfig.value.let { networkConfig ->
                        Retrofit.Builder()
                            .client(NetworkConfig.createClient(networkConfig, OkHttpClient.Builder()))
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(networkConfig.gson))
                            .addCallAdapterFactory(CallAdapterFactory())
                            .baseUrl(Application.EzEtbCCx(""))
                            .build()
                            .create(AuthRequestApi::class.java)
                    }
                )
            ),
            challengeStateStore = config.challengeStateStore.value,
            challengeEventStore = config.challengeEventStore.value,
            animationDelay = 2000L,
            challengeRemainingDelay = 1000L,
            challengeExpiredMillis = challengeExpiredMillis
        )
    }
}
