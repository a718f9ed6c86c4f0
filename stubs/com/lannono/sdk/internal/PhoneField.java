package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/**
 * Stand-in for a Callsign SDK model (vendor code that can't be had): a phone number of a user's
 * profile, a ProfileField as the profile's emails are.
 */
public class PhoneField extends ProfileField {
    public PhoneField(@NonNull String value) {
        super(value);
    }
}
