// Stand-in for the chat vendor SDK's outgoing message (outside code that can't be had; the vendor's shortened name):
// the text a message command sends.
package com.evdedex.api.response.model

class g_2(val text: String?)
