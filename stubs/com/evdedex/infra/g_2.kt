// Stand-in for the chat vendor SDK's encryption key alias (outside code that can't be had).
package com.evdedex.infra

class g_2(val alias: String)
