/*
 * Declares an empty final implementation of AuthFactorType that adds no members of its own.
 */
package com.lannono.sdk.internal;

public final class NoAuthFactorType implements AuthFactorType
{

}
