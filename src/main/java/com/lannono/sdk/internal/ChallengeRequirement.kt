/*
 * Subclasses RequirementSource, passing the linking config and requirement type through unchanged
 * and reporting requirement code 3.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType

class ChallengeRequirement constructor(
    linking: LinkingConfig,
    type: RequirementType
) : RequirementSource(linking, type) {

    override val requirementCode: Int = 3
}
