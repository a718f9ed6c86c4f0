package com.lannono.sdk.internal

import androidx.fragment.app.Fragment
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import java.lang.ref.WeakReference

/*
 * Stand-ins for Callsign SDK parts (vendor code that can't be had) that the requirement presenter base
 * `simpleProtectPasswordClear` names and no bundled file holds.
 */

/**
 * A stand-in for the SDK's holder of the screen a requirement presenter shows, which its callers use to keep that
 * screen weakly and to show a new one through the SDK's UI presenter.
 */
class WeakFragmentHolder<T : Fragment>(private val presenter: UiPresenter) {
    /** The screen shown last, while it lives. */
    @JvmField
    var getAuthenticatorChallengeData: WeakReference<T> = WeakReference(null)

    /** Shows the screen for the presenter and keeps it. */
    fun getAuthenticatorChallengeData(owner: Any, screen: T) {
        getAuthenticatorChallengeData = WeakReference(screen)
        presenter.showFragment(screen)
    }
}

/**
 * A stand-in for the SDK's requirement in progress (its id and its data), which a requirement presenter keeps to
 * answer it.
 */
class `AuthenticatorRequirementData$Creator`<T>(@JvmField val requirementId: String?, @JvmField val data: T)

/**
 * A stand-in for the SDK's result maker of a requirement presenter (the hub makes it as `RequirementResultType()`),
 * which its callers use to keep the requirement in progress and to start its result.
 */
class getClassName<T> {
    /** The requirement in progress, or null. */
    @JvmField
    var getAuthenticatorChallengeData: `AuthenticatorRequirementData$Creator`<T>? = null

    /** A result of the given type for the requirement in progress. */
    fun AuthenticatorChallengeData(type: RequirementResultType): getAuthMechanismType.getDisplayValue =
        getAuthMechanismType.getDisplayValue(getAuthenticatorChallengeData?.requirementId ?: "", type)
}

/** A stand-in for the SDK's holder of the requirement result builder, which its callers name as its outer class. */
class getAuthMechanismType {
    /** Builds a requirement's result: its type, the error code, the user's response and the metadata. */
    class getDisplayValue(requirementId: String, type: RequirementResultType) {
        private val builder = RequirementResult.Builder(requirementId).resultType(type)

        fun describeContents(errorCode: String?): getDisplayValue = apply { builder.errorCode(errorCode) }

        fun getDisplayValue(response: String?): getDisplayValue = apply { builder.setResponse(response) }

        fun AuthenticatorChallengeData(metadata: Map<String, String>?): getDisplayValue =
            apply { builder.withMetadata(metadata) }

        fun getDisplayName(): RequirementResult = builder.build()
    }
}

/**
 * A stand-in for the SDK's requirement as the policy flow hands it to a presenter: its id, its authenticator data
 * and its metadata.
 */
class setTenantId(
    @JvmField val AuthenticatorChallengeData: String?,
    @JvmField val getDisplayName: AuthenticatorRequirementData?,
    @JvmField val getDisplayValue: Metadata?
)
