package com.lannono.sdk.internal;

public final class RequirementData {

    public final int value;

    public RequirementData(final int value) {
        this.value = value;
    }
}
