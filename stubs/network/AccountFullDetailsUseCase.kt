// Stand-in for the chat vendor SDK's request callback (outside code that can't be had; the vendor's name for it):
// a request's parsed response, or its failure.
package network

interface AccountFullDetailsUseCase<T> {
    fun onSuccess(response: T?)
    fun onFailure()
}
