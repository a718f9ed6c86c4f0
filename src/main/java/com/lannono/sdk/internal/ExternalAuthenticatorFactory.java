package com.lannono.sdk.internal;

public final class ExternalAuthenticatorFactory {
    public char separator;
    public char delimiter;
    public int start;
    public int getId;
}
