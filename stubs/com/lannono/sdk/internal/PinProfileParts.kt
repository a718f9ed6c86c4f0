// Stand-in: the parts of the SDK's profile requests (pinChallengeRespond, authBindRequestCreate) that no file holds.
package com.lannono.sdk.internal

import android.content.Context
import android.content.SharedPreferences
import com.lannono.sdk.common.data.network.model.TransactionResult
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/*
 * The profile requests' parts under the names pinChallengeRespond and authBindRequestCreate give them: the profile API
 * (ProfileApi) under its obfuscated calls, its answers as RxJava Singles under their obfuscated operators, the
 * request builder (ApiRequest's), the scheduler the requests run on, the SDK's preferences and the subscriber store.
 */

/**
 * The profile API (ProfileApi) under the calls pinChallengeRespond makes: the second versions of create and bind
 * take the request details, the first the profile alone; a subscriber is fetched by its user id.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class passcodeSetType(private val api: ProfileApi) {
    fun getDisplayName(request: ApiRequest<*>) =
        ProfileCall(api.createSubscriberV2(request as ApiRequest<SubscriberRemoteV2>))

    fun getId(request: ApiRequest<*>) = ProfileCall(api.bindSubscriberV2(request as ApiRequest<SubscriberRemoteV2>))

    fun getDisplayValue(request: ApiRequest<*>) = ProfileCall(api.createSubscriber(request as ApiRequest<UserProfile2>))

    fun getAuthenticatorChallengeData(request: ApiRequest<*>) =
        ProfileCall(api.bindSubscriber(request as ApiRequest<UserProfile2>))

    fun getAuthenticatorChallengeData(userId: String) = ProfileCall(api.fetchSubscriber(userId))
}

/**
 * A profile request's answer: RxJava's Single under the obfuscated operator names pinChallengeRespond chains it by
 * (D subscribeOn, x onErrorResumeNext, p flatMap, e doOnSuccess, u map, s ignoreElement).
 */
class ProfileCall<T : Any>(private val source: Single<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    fun D(scheduler: Scheduler) = ProfileCall(source.subscribeOn(scheduler))

    /** The source [resume] gives for a failure (pinChallengeRespond's resume only fails, and names no item type). */
    @Suppress("UNCHECKED_CAST")
    fun x(resume: Function<in Throwable, out SingleSource<*>>) =
        ProfileCall(source.onErrorResumeNext(resume as Function<in Throwable, out SingleSource<out T>>))

    fun <R : Any> p(mapper: Function<in T, out SingleSource<out R>>) = ProfileCall(source.flatMap(mapper))

    fun e(onSuccess: Consumer<in T>) = ProfileCall(source.doOnSuccess(onSuccess))

    fun <R : Any> u(mapper: Function<in T, out R>) = ProfileCall(source.map(mapper))

    fun s() = j8.a_2.wrap(source.ignoreElement())
}

/** The scheduler the SDK's requests run on (SchedulerProvider's), under the name pinChallengeRespond asks it by. */
@Suppress("ClassName")
class getAuthenticatorChallengeData private constructor() {
    /** The hub's form: made over the app's context, which it holds. */
    constructor(context: Context) : this() {
        this.context = context
    }

    @JvmField
    var context: Context? = null

    companion object {
        @JvmStatic
        fun getId(): Scheduler = SchedulerProvider.getId()
    }
}

/**
 * The result channel of a profile request that pinChallengeRespond hands to the flow: a result the flow gives is the
 * request's result, its errors the request's errors.
 */
class ProfileResultChannel : BoundAuthenticators() {
    override fun getId(result: TransactionResult?) {
        if (result != null) {
            subject.onSuccess(result)
        } else {
            subject.onError(SdkException.Builder(com.lannono.sdk.CallsignError.INVALID_RESPONSE).build())
        }
    }
}

/** The SDK's shared preferences, which authBindRequestCreate caches the bound authenticators' names in. */
@Suppress("ClassName")
class passcodeRequiresPin(context: Context) {
    @JvmField
    val getDisplayName: SharedPreferences? =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES_NAME = "com.lannono.sdk.preferences"
    }
}

/**
 * The subscriber of this SDK instance: its profile, fetched through [profiles] by the instance id that [instance]
 * gives, and answered as its subscriber id (the device list's identifier).
 */
class SubscriberStore(private val profiles: pinChallengeRespond, private val instance: InstanceProvider) {
    fun getDisplayName(): Single<String> = Single.defer {
        val instanceId = instance.getInstanceId()
            ?: throw SdkException.Builder(com.lannono.sdk.CallsignError.INVALID_DATA).build()
        profiles.authenticateAsProfile(instanceId).map { profile ->
            profile.id ?: throw SdkException.Builder(com.lannono.sdk.CallsignError.INVALID_PROFILE_DATA).build()
        }
    }
}

/** The authenticators bound under a subscriber id, under the name authBindRequestCreate asks them by. */
fun DeviceListFetcher.getDisplayName(identifier: String) = getAuthenticators(identifier)

/** A Single of what [callable] returns, run on subscription (RxJava's fromCallable), as authBindRequestCreate calls it. */
fun <T : Any> t_2.r(callable: () -> T): Single<T> = Single.fromCallable { callable() }
