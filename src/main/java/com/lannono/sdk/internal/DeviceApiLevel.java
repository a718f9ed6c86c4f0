package com.lannono.sdk.internal;

public final class DeviceApiLevel {

    public final int value;

    public DeviceApiLevel(final int value) {
        this.value = value;
    }
}
