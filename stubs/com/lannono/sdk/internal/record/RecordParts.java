package com.lannono.sdk.internal.record;

/*
 * Stand-ins for the record DeviceInfo (internal/record/DeviceInfo.java, an obfuscated device record
 * with a string decoder). ExternalAuthMetadata is the state its pairwise hidden-string routine steps
 * through (vendor code that can't be had): the two characters of a pair and their rows and columns.
 * Holds values only; it decodes nothing. com.lannono.sdk.internal.ExternalAuthMetadata (final, two
 * chars and five ints under other names) can't be joined: Java fields take no second name.
 */
final class ExternalAuthMetadata {
    int pos;
    char first;
    char second;
    int rowA;
    int colA;
    int rowB;
    int colB;
}
