package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.initialization.Configuration;

/**
 * Stand-in (Callsign SDK, vendor code that can't be had): the names by which the hub (buttonsToHide) reaches
 * RequestSigner's own parts. RequestSigner implements it, so Java reads them as RequestSigner's members.
 */
public interface RequestSignerHubNames {
    /** The signer's log tag (RequestSigner.TAG), under which the hub's result handler logs. */
    String getAuthenticatorChallengeData = RequestSigner.TAG;

    /** The signer's client configuration, RequestSigner.ClientConfig, as the hub names it. */
    class getId extends RequestSigner.ClientConfig {
        public getId(@NonNull Configuration config, @NonNull String authValue, @NonNull String displayValue) {
            super(config, authValue, displayValue);
        }
    }
}
