package com.lannono.sdk.internal

import com.lannono.datacollector.CollectionMode

/**
 * Stand-in for the Callsign SDK's request of a data collection (vendor code that can't be had), as the internal
 * AuthenticatorChallengeData builds it: who asks for it, where it runs and the collectors it takes.
 */
data class DataCollectionRequest(
    val requester: String,
    val collectionMode: CollectionMode,
    val collectorTypes: List<String>
)

/** Stand-in for the Callsign SDK's requester of a collection: its name is the one a request carries. */
class CollectionRequester
