/*
 * Writes the generic challenge data into a Bundle as one parcelable; invoking the object does the
 * same as putArguments.
 */
package com.lannono.sdk.authentication

import android.os.Bundle
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData

internal class GenericDataArgs(private val data: GenericChallengeData) : (Bundle) -> Unit {

    fun putArguments(bundle: Bundle) = bundle.run {
        putParcelable("GENERIC_DATA_KEY", data)
    }

    override fun invoke(p1: Bundle) = putArguments(p1)
}
