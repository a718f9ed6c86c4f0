package com.lannono.sdk.internal;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): the Picasso transformation the
 * SDK's cards apply to a requester's logo. The SDK's own shaping is not known from its callers, so
 * the logo is shown as it is given.
 */
public final class LogoTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        return source;
    }

    @Override
    public String key() {
        return "logo";
    }
}
