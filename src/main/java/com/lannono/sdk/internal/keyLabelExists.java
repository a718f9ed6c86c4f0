package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.TimeZone;

/**
 * Reports the default time zone id together with a time value from the supplied source.
 */
public final class keyLabelExists extends SelectionDataType {
    @NonNull
    private final ValueLookup getDisplayName;

    public keyLabelExists(@NonNull ValueLookup valueLookup) {
        this.getDisplayName = valueLookup;
    }

    @Override
    public final Object call() {
        return new TimeZoneInfo(TimeZone.getDefault().getID(), this.getDisplayName.getDisplayValue().longValue());
    }

    @Override
    public final void getAuthenticatorChallengeData(@NonNull clear clear) {
        clear.getDisplayName(new TimeZoneInfo(TimeZone.getDefault().getID(), this.getDisplayName.getDisplayValue().longValue()));
    }

    @Override
    @NonNull
    public final String getDisplayValue() {
        return "deviceTime";
    }
}
