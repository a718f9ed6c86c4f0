/*
 * Checked IOException subtype whose only state is the message passed to its constructor.
 */
package com.lannono.sdk.internal;

import java.io.IOException;

public final class ApiException extends IOException {

    public ApiException(String s) {
        super(s);
    }
}
