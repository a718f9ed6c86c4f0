package com.lannono.sdk.internal

import android.content.Context
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData
import retrofit2.Retrofit

/*
 * Stand-ins (Callsign SDK, vendor code that can't be had) for the parts the hub (buttonsToHide) makes under
 * obfuscated names that no other file holds, each joined to the built type it stands for: the parts of its request
 * signer, its organisation provider, its call-status probes and its challenge-data converter.
 */

/**
 * The organisation provider as ApiClient and the hub name it: the store and key of the organisation id. The hub
 * makes it from the SDK instance's channel alone (as it makes UsernameAvailability and onStop): that instance's
 * provider, which the SDK instance's parts made with the app's context.
 */
internal class getOrganisationDisplayName(store: OrganisationStore, organisationIdKey: String) :
    OrganisationProvider(store, organisationIdKey) {

    constructor(channel: Int) : this(SdkComponent.getInstance().organisation(channel))

    private constructor(provider: OrganisationProvider) : this(provider.store, provider.organisationIdKey)
}

/**
 * The hub's user client, over ApiClient's three parts (the context holder, the organisation provider and the
 * instance-id source): the hub hands it to RequestSigner as its LogoutUser, whose Retrofit is the ApiClient's
 * (null until the client is initialised, which RequestSigner's own check reports).
 */
internal class logoutUser(collection: performDataCollection, name: getOrganisationDisplayName, stop: onStop) :
    LogoutUser(null) {

    @JvmField
    val client = ApiClient(collection, name, stop)

    override val userValue: Retrofit?
        get() = client.retrofit
}

/** The result handler the hub hands to RequestSigner: it logs each outcome under the tag with the message. */
internal class addHybridRequirementData(tag: String, message: String) : ResultHandler(tag, message)

/** A yes/no probe the hub makes over the app's context, for the call-status collector (getRequirementsCombination). */
internal interface ResponseOptionsProvider : ResponseOptionsSource

/**
 * The first probe (the collector's callStatusActive): whether a telephony call is on, the in-call check of
 * incall/AudioModeChecker.kt (AudioModeChecker.2.kt, a class of its own under the built AudioModeChecker's name).
 */
internal class getSelectedDataChoiceIndices(@JvmField val context: Context) : ResponseOptionsProvider {
    override suspend fun getId(): Boolean = com.lannono.sdk.internal.incall.AudioModeChecker(context).getId()
}

/** The second probe (the collector's voipCallActive): the built AudioModeChecker's check, MODE_IN_COMMUNICATION. */
internal class getCompletedTimestamp(@JvmField val context: Context) : ResponseOptionsProvider {
    override suspend fun getId(): Boolean = AudioModeChecker(context).check()
}

/** The challenge-data converter the hub makes: each field to the field of that name, nested items likewise. */
internal class simpleProtectPassword : ChallengeDataConverter {
    override fun convert(data: AuthenticatorChallengeData): GenericChallengeData =
        GenericChallengeData(data.id, data.displayName, data.displayValue, data.authenticatorChallengeData?.map { convert(it) })
}
