package com.lannono.sdk.authentication;

import androidx.annotation.Nullable;

import com.lannono.arocontroller.authentication.model.MechanismMode;
import com.lannono.arocontroller.authentication.model.MechanismType;

/**
 * Factory interface that maps an authenticator to an instance of {@link ExternalAuthFragment}.
 * All fields are Nullable and any value should be handled appropriately.
 */
public interface ExternalAuthenticatorFactory {
    /**
     * Creates an instance of external authenticator to handle the externalised challenge for
     * the given authenticator.
     * All fields are Nullable and any value should be handled appropriately.
     * @return returns an instance of {@link ExternalAuthFragment}, or null
     */
    @Nullable
    ExternalAuthFragment create(@Nullable String authenticatorId,
                                @Nullable MechanismType authenticatorType,
                                @Nullable MechanismMode flowMode);
}
