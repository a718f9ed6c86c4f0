/*
 * Declares an empty final implementation of ErrorCallbackWithDetails.ErrorLogger that adds no
 * members of its own.
 */
package com.lannono.sdk.internal;

public final class DefaultErrorCallback implements ErrorCallbackWithDetails.ErrorLogger
{

}
