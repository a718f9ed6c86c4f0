package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType

/**
 * Stand-in for the Callsign SDK's base of a requirement built for a linking configuration and a requirement type
 * (vendor code that can't be had): ChallengeRequirement names it DeviceInfoCollector, a name the bundled device-info
 * collector holds, and overrides its code.
 */
abstract class RequirementSource(val linking: LinkingConfig, val type: RequirementType) {
    abstract val requirementCode: Int
}
