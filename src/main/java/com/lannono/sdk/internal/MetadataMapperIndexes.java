/*
 * Mutable pair of public int positions, both of which start at zero.
 */
package com.lannono.sdk.internal;

public final class MetadataMapperIndexes {

    public int position;
    public int charIndex;
}
