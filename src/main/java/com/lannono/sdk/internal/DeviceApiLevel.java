/*
 * Holds one device API level number, fixed when the object is made.
 */
package com.lannono.sdk.internal;

public class DeviceApiLevel {

    public final int value;

    public DeviceApiLevel(final int value) {
        this.value = value;
    }
}
