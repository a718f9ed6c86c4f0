package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's mapper registry (vendor code that can't be had): builds the
 * challenge-data mapper once, converting nested items with the mapper itself, and hands out the
 * external-authentication metadata mapper.
 */
internal object SdkMappers {
    private var challengeDataMapper: ChallengeDataMapper? = null
    private val externalAuthMetadataMapper = ExternalAuthMetadataMapper()

    @JvmStatic
    fun initialize() {
        if (challengeDataMapper == null) {
            lateinit var mapper: ChallengeDataMapper
            mapper = ChallengeDataMapper { mapper.map(it) }
            challengeDataMapper = mapper
        }
    }

    @JvmStatic
    fun getChallengeDataMapper(): ChallengeDataMapper = challengeDataMapper!!

    @JvmStatic
    fun getExternalAuthMetadataMapper(): ExternalAuthMetadataMapper = externalAuthMetadataMapper
}
