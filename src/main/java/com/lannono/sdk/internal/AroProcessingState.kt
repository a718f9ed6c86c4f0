package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType

internal class AroProcessingState private constructor() {

    var type: MechanismType? = null
    var mode: MechanismMode? = null
    var className: String? = null
    var title: String? = null

    class Builder {
        /**
         * build returns this same instance, not a copy, so later edits to state show through.
         */
        var state: AroProcessingState = AroProcessingState()
        fun build(): AroProcessingState {
            val mode = state.mode
            val hasType = mode != null || state.type != null || state.className != null
            // The check is skipped only for a known, non-debuggable application
            val isDebuggable = AppInfoHolder.applicationInfo
                ?.let { (it.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 }
                ?: true

            // When application info is unknown, this throws whenever mode, type and className are
            // all null.
            if (isDebuggable && !hasType) {
                throw AssertionError("At least one of mode, type or class name should be set")
            }

            return state
        }
    }
}
