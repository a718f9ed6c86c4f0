package com.lannono.sdk;

import androidx.annotation.NonNull;

/**
 * Enum describing different states of CallSign SDK.
 */
public enum CallsignSdkState {

    /**
     * Indicates that SDK needs to be initialized properly.
     */
    INITIALIZATION_REQUIRED,

    /**
     * Indicates that user account has not been activated.
     */
    NOT_ACTIVATED,

    /**
     * Indicates that user account is already activated.
     */
    ACTIVATED;

    /**
     * Returns {@link CallsignSdkState} enum value corresponding to provided value.
     *
     * @param value state value to be corresponded.
     *
     * @return corresponding enum value or default {@link #INITIALIZATION_REQUIRED} if corresponding
     * enum is not defined.
     */
    @NonNull
    public static CallsignSdkState toCallsignSdkState(@NonNull String value) {
        // valueOf needs the exact constant name. Unknown, differently cased or null input maps to
        // INITIALIZATION_REQUIRED instead of throwing.
        try {
            return CallsignSdkState.valueOf(value);
        } catch (Exception e) {
            return INITIALIZATION_REQUIRED;
        }
    }

}
