/*
 * Checked IOException subtype with no message or cause of its own.
 */
package com.lannono.sdk.internal;

import java.io.IOException;

public final class AuthenticatorException extends IOException {
        public AuthenticatorException() {
        }
    }
