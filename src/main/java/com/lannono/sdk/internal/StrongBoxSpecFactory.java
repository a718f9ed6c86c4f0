package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.security.spec.AlgorithmParameterSpec;

final class StrongBoxSpecFactory extends KeyGenSpecFactory {
    @NonNull
    @Override
    public final AlgorithmParameterSpec getParameterSpec(@NonNull String alias) {
        return KeyGenSpecFactory.newSpecBuilder(alias)
                .setIsStrongBoxBacked(true)
                .build();
    }
}
