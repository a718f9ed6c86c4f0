// Stand-in for the chat vendor SDK's brand account (outside code that can't be had): whether the consumer is signed
// in to the brand.
package messaging.callbacks

class BrandAccount(val isAuthenticated: Boolean)
