/*
 * A mutable int holder whose one field starts at 0 and can be written from inside a lambda.
 */
package com.lannono.sdk.internal;

public final class TouchRecordingLambda {

    public int value = 0;

}
