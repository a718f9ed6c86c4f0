package com.lannono.sdk.internal;

public final class CallsignBundle {
    /**
     * Public mutable id that stays 0 until assigned.
     */
    public long id;
}
