package com.garvatro.threeds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityOptionsCompat
import com.garvatro.threeds.domain.model.AuthenticationParameters
import com.garvatro.threeds.domain.model.UICustomization
import com.garvatro.threeds.domain.model.Warning
import com.garvatro.threeds.ui.Checkout3DSActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import results.SdkResult
import threeds.sdk.core.Logger
import threeds.sdk.core.SdkConfig
import threeds.sdk.core.SessionManager
import threeds.sdk.core.auth.AuthRepository
import threeds.sdk.core.challenge.ChallengeResultReceiver
import threeds.sdk.core.challenge.model.ChallengeParameters
import threeds.sdk.core.logging.tags.LogTag
import threeds.sdk.util.Results

/**
 * Entry point for accessing the Checkout 3DS SDK.
 */
class Checkout3DSService @JvmOverloads constructor(
    context: Context,
    environment: Environment = Environment.PRODUCTION,
    locale: Locale = Locale.getDefault(),
    uiCustomization: UICustomization? = null,
    appUrl: Uri? = null
) {

    @JvmField
    internal val core: SdkConfig

    init {
        Logger.initialize(context, environment)

        val applicationContext = context.applicationContext
        val config = SdkConfig(applicationContext, environment, locale, uiCustomization, appUrl)

        launchSetup(config)

        core = config
    }

    internal fun launchSetup(config: SdkConfig) {
        GlobalScope.launch(Dispatchers.IO) {
            // Failures while storing the configuration are deliberately ignored.
            try {
                Logger.storeConfig(config)
            } catch (e: Exception) {
            }

            try {
                config.checkInitialized()
            } catch (e: Exception) {
                Logger.logError(Application.EzEtbCCx(""), e)
            }

            // Failures while logging the initial warnings are deliberately ignored.
            try {
                Logger.log(LogTag.INITIALIZATION, config.responses.await(-1))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Allows retrieval of warnings about current device.
     *
     * @return List of Warning about the current device.
     */
    val warnings: List<Warning>
        get() =
            Results.of(core.responses.await(2000L)) {
                Logger.log(LogTag.WARNINGS, it)
            }.warnings

    /**
     * Starts an authentication and shows the challenge screen.
     *
     * @param authenticationParameters parameters provided by server during authentication
     * @param callback listener for receiving authentication result
     */
    fun authenticate(
        authenticationParameters: AuthenticationParameters,
        callback: AuthenticationCallback
    ) {
        val challengeParameters = ChallengeParameters(
            authenticationParameters.sessionSecret,
            authenticationParameters.sessionId,
            authenticationParameters.scheme,
            core.idGenerator.nextUuid().toString()
        )

        // Failures while storing the challenge parameters are deliberately ignored.
        try {
            Logger.storeChallengeParameters(challengeParameters)
        } catch (e: Exception) {
        }

        val authRepository = AuthRepository(authenticationParameters.sessionId, callback)
        try {
            SessionManager.startSession(core, authenticationParameters.sessionId)

            launchChallengeActivity(challengeParameters, authRepository)
        } catch (t: Exception) {
            Logger.logError(Application.EzEtbCCx(""), t)
            authRepository.deliverResult(SdkResult.Failure.unwrap(t))
        }
    }

    internal fun launchChallengeActivity(
        challengeParameters: ChallengeParameters,
        authenticationRepository: AuthRepository
    ) {
        core.checkInitialized()

        val context = core.context

        val resultReceiver = ChallengeResultReceiver(context, authenticationRepository)

        val intent = Intent(context, Checkout3DSActivity::class.java).apply {
            putExtra(Application.EzEtbCCx(""), challengeParameters)
            putExtra(Application.EzEtbCCx(""), resultReceiver)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        val options = ActivityOptionsCompat.makeCustomAnimation(
            context,
            android.R.anim.fade_in,
            0
        )

        context.startActivity(intent, options.toBundle())
    }

    companion object {

        /**
         * Handles the app URL opened during authentication.
         *
         * @param activity activity that received the app URL
         * @param appUrl the app URL
         *
         * @return true if an authentication session is active and the challenge screen was brought to front
         */
        @JvmStatic
        fun handleAppUrl(activity: Activity, appUrl: Uri): Boolean =
            SessionManager.run {
                synchronized(this) {
                    activeSessionId != null
                }
            }.also {
                if (it) {
                    activity.startActivity(Intent(activity, Checkout3DSActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    })
                }
            }
    }
}
