// Stand-in for the 3-D Secure vendor SDK's message version (outside code that can't be had).
package sdk.threeds.protocol.message.model

class MessageVersionInfo(val messageVersion: String, val acsReferenceNumber: String?, val directoryServerTransactionId: String?)
