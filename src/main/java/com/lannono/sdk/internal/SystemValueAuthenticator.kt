/*
 * On authenticate or bind, checks the tenant's challenge and, when shouldPresent allows, shows a
 * fragment built from it for AUTHENTICATE or BIND respectively. Release completes with SUCCESS,
 * and reset delegates to reset(). Both entry paths share a guard: a null challenge throws
 * AssertionError unless host app info exists and is not debuggable.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter

internal class SystemValueAuthenticator(
    presenter: UiPresenter
) : BaseAuthenticator(presenter) {

    override fun onAuthenticate(tenant: TenantId) {
        super.onAuthenticate(tenant)
        val challengeData = tenant.challenge
        // The challenge must be present unless the host app is a non-debuggable build
        val appInfo = HostAppInfo.applicationInfo
        // Missing app info is treated like a debuggable build. For example, a null applicationInfo
        // with a null challenge throws here.
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (challengeData == null) throw AssertionError("Required value is null")
        }
        if (shouldPresent(tenant)) {
            // The second argument to AuthFragmentFactory.create is true only when the challenge's
            // requirementType is PRIMARY_BEHAVIOUR.
            show(
                AuthFragmentFactory.create(
                    AuthUiData.fromChallengeData(
                        challengeData!!.challengeData,
                        RequirementType.AUTHENTICATE,
                    ),
                    challengeData.requirementType == MechanismMode.PRIMARY_BEHAVIOUR,
                    tenant
                )
            )
        }
    }

    override fun onReset() {
        reset()
    }

    override fun onBind(tenant: TenantId) {
        super.onBind(tenant)
        val challengeData = tenant.challenge
        // The challenge must be present unless the host app is a non-debuggable build
        val appInfo = HostAppInfo.applicationInfo
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (challengeData == null) throw AssertionError("Required value is null")
        }
        // Same guard and fragment path as onAuthenticate; only the requirement type, BIND,
        // differs.
        if (shouldPresent(tenant)) {
            show(
                AuthFragmentFactory.create(
                    AuthUiData.fromChallengeData(
                        challengeData!!.challengeData,
                        RequirementType.BIND
                    ),
                    challengeData.requirementType == MechanismMode.PRIMARY_BEHAVIOUR,
                    tenant
                )
            )
        }
    }

    override fun onRelease(tenant: TenantId) {
        // Release shows no UI and reports SUCCESS at once, with both extra arguments null.
        complete(RequirementResultType.SUCCESS, null, null)
    }

}
