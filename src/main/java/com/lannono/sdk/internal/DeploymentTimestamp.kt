/*
 * Wraps a single float deployment timestamp as a JsonModel, with its own toString text.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.common.data.network.model.JsonModel

internal data class DeploymentTimestamp(val engineDeploymentTimestamp: Float): JsonModel {
    override fun toString(): String = "Control(engineDeploymentTimestamp=$engineDeploymentTimestamp)"
}
