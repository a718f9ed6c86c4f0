/*
 * Converts AuthenticatorChallengeData into GenericChallengeData, copying the id, display name and
 * display value of each item.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData

internal class ChallengeDataMapper(@JvmField val converter: ChallengeDataConverter) {

    /**
     * map recurses on the nested children, so a tree of any depth keeps its shape. A null child
     * list stays null, and an empty one stays empty.
     */
    fun map(data: AuthenticatorChallengeData): GenericChallengeData {
        val displayName = data.displayName
        val id = data.id
        val value = data.displayValue
        val nestedDataItems = data.authenticatorChallengeData?.map {
            map(it)
        }
        return GenericChallengeData(id, displayName, value, nestedDataItems)
    }

    companion object {
        @JvmStatic
        fun toGeneric(aro: AuthenticatorChallengeData, converter: ChallengeDataConverter): GenericChallengeData {
            return GenericChallengeData(
                aro.id,
                aro.displayName,
                aro.displayValue,
                aro.authenticatorChallengeData?.map {
                    converter.convert(it)
                }
            )
        }
    }
}
