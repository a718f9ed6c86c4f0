/*
 * Declares InternalMarker, an interface with no members.
 */
package com.lannono.sdk.internal

interface InternalMarker {
}
