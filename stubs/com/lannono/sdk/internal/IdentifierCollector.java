package com.lannono.sdk.internal;

/**
 * The name Authenticator$Builder gives its base, the "did-" device-id collector withInternalId (the hub buttonsToHide
 * hands an Authenticator$Builder out as a withInternalId).
 */
public abstract class IdentifierCollector extends withInternalId {
}
