// Stand-in for the chat vendor SDK's logout listener (outside code that can't be had).
package logout

interface PostLogoutCallback {
    fun onLogoutSucceed()
    fun onLogoutFailed()
}
