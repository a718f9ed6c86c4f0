/*
 * Supplies the encoded default HTTP user agent as a named data point. The agent text is built from
 * the "http.agent" property, read through the value lookup, and then passed through the encoder.
 * call returns that value directly, while collect also reports how long the work took under the
 * same name.
 */
package com.lannono.sdk.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * Collects the default user-agent used when making HTTP requests
 */
public final class HttpUserAgentCollector extends DataCollector {
    @NonNull
    private final UserAgentSource userAgentSource;
    @NonNull
    private final Stopwatch timing;
    @NonNull private final ValueLookup valueLookup;

    public HttpUserAgentCollector(@NonNull UserAgentSource source, @NonNull ValueLookup valueLookup) {
        userAgentSource = source;
        // Result is not used
        AppContainer sharedState = AppContainer.Holder.instance;
        timing = new Stopwatch();
        this.valueLookup = valueLookup;
    }

    @Override
    @NonNull
    public final String getName() {
        return "httpUserAgent";
    }

    @Override
    public final Object call() {
        return UserAgentEncoder.encode(userAgentSource.getUserAgent(valueLookup.getProperty("http.agent")));
    }

    @Override
    public final void
    collect(@NonNull DataSink sink) {
        // The start time is stored before the lookup and subtracted after the value is written, so
        // the reported timing covers the property read, the encoding and the sink write.
        timing.startMillis = (SystemClock.uptimeMillis());
        sink.putValue(UserAgentEncoder.encode(userAgentSource.getUserAgent(valueLookup.getProperty("http.agent"))));
        sink.putTiming("httpUserAgent", SystemClock.uptimeMillis() - timing.startMillis);
    }
}
