package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType

class ChallengeRequirement constructor(
    linking: DynamicLinkingSupport,
    type: RequirementType
) : DeviceInfoCollector(linking, type) {

    /**
     * Fixed for every instance, whatever linking and type are passed.
     */
    override val requirementCode: Int = 3
}
