/*
 * Holds an activity response and an optional configuration: built from a response, the
 * configuration stays null; built from a configuration, a new response is made from its
 * serviceConfigId.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.initialization.Configuration

class ActivityRequest
{
    @JvmField
    val response: ActivityResponse
    @JvmField
    val configuration: Configuration?

    constructor(response: ActivityResponse)
    {
        this.configuration = null
        this.response = response
    }

    constructor(configuration: Configuration)
    {
        this.configuration = configuration
        this.response = ActivityResponse(configuration.serviceConfigId)
    }
}
