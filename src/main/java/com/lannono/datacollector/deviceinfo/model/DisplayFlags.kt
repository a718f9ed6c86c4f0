/*
 * Pairs each display flag name with its own single-bit integer, 1 through 16.
 */
package com.lannono.datacollector.deviceinfo.model

enum class DisplayFlags constructor(val value: Int) {
    FLAG_PRESENTATION (8),
    FLAG_PRIVATE (4),
    FLAG_ROUND (16),
    FLAG_SECURE (2),
    FLAG_SUPPORTS_PROTECTED_BUFFERS (1);
}
