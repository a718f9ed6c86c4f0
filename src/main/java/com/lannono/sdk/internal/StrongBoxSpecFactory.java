/*
 * Returns the provider's parameter spec for the alias, with StrongBox backing turned on for the
 * generated key.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.security.spec.AlgorithmParameterSpec;

final class StrongBoxSpecFactory extends EcKeyParameterProvider {
    @NonNull
    @Override
    public final AlgorithmParameterSpec getParameterSpec(@NonNull String alias) {
        return EcKeyParameterProvider.newBuilder(alias)
                .setIsStrongBoxBacked(true)
                .build();
    }
}
