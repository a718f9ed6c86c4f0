/*
 * Pairs each display state name with an integer code: STATE_UNDEFINED alone takes -1, the others 0
 * through 6.
 */
package com.lannono.datacollector.deviceinfo.model

enum class DisplayState constructor(val value: Int){
    STATE_DOZE (3),
    STATE_DOZE_SUSPEND (4),
    STATE_OFF (1),
    STATE_ON (2),
    STATE_ON_SUSPEND (6),
    STATE_UNKNOWN (0),
    STATE_VR (5),
    STATE_UNDEFINED (-1)
}
