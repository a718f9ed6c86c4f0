// Stand-in for the chat vendor SDK's authentication chain (a sign-in service, not rebuilt): a link does its step
// and hands on to the next; EvdeDexAuthFactory builds the chains, EvdeDexAuthManager starts them.
package app.auth

abstract class AuthRequest(private val next: AuthRequest?) {
    abstract fun start()

    protected fun proceed() {
        next?.start()
    }
}
