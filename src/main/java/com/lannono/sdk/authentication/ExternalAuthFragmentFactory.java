package com.lannono.sdk.authentication;

/**
 * This interface is used to configure a way to create external authentication user interfaces
 */
public interface ExternalAuthFragmentFactory {
    /**
     * Creates the screen that will be used to handle the externalised challenge for an
     * external authenticator
     * @return returns a fragment that will be used to facilitate authentication.
     */
    ExternalAuthFragment create();
}
