// Stand-ins for the 3-D Secure vendor SDK's device-check contracts (outside code that can't be had).
package app.security

interface DeviceProbe {
    fun isRooted(): Boolean
    fun isDebuggerAttached(): Boolean
    fun areHooksDetected(): Boolean
    fun isEmulator(): Boolean
}

interface TamperCheck {
    fun isFingerprintSuspicious(): Boolean
}
