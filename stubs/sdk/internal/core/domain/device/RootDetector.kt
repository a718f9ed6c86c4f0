// Stand-in for the 3-D Secure vendor SDK's root-detection contract (outside code that can't be had).
package sdk.internal.core.domain.device

interface RootDetector {
    fun isRooted(): Boolean
}
