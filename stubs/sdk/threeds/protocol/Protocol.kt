// Stand-ins for the 3-D Secure vendor SDK's protocol parts (outside code that can't be had).
package sdk.threeds.protocol

import sdk.threeds.core.Logger2
import sdk.threeds.core.data.SecurityConfig

class ChannelDataBuilderProvider(val securityConfig: SecurityConfig, val messageExtensions: List<String>, val sdkAppId: String, val logger: Logger2)
