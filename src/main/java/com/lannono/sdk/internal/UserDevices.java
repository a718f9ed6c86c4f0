/*
 * Empty type whose only role is to carry the ErrorDetails.Marker type.
 */
package com.lannono.sdk.internal;

public final class UserDevices implements ErrorDetails.Marker {

}
