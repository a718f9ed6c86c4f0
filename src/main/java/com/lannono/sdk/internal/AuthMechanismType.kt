/*
 * Carries an id, name and version as a JsonModel, and toString labels them as RuleSet resource
 * fields.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

data class AuthMechanismType(
    val id: String?,
    val name: String?,
    val version: String?
) : JsonModel {
    override fun toString(): String =
        "RuleSet(resourceId=$id, resourceName=$name, resourceVersion=$version)"
}
