// Stand-in for the chat vendor SDK's sync response holder (outside code that can't be had; the vendor's name for
// it): the body the server answered a dialog sync with.
package usecase

class ResetBioStateUseCase {
    class Response(val body: String)
}
