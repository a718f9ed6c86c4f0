// Stand-in for the chat vendor SDK's exception (outside code that can't be had).
package com.evdedex.messaging.sdk.api.exceptions

class SdkNotInitializedException : Exception("SDK is not initialized")
