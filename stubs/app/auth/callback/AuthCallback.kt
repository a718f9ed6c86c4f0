// Stand-in for the chat vendor SDK's authentication callback (a sign-in service, not rebuilt).
package app.auth.callback

interface AuthCallback {
    fun onAuthSuccess()
    fun onAuthFailed(exception: Exception)
}
