// Stand-in for the chat vendor SDK's command (outside code that can't be had; the vendor's shortened name): what
// the messaging core runs. A callback that is started otherwise (AuthCompletedCallback.tryAuthenticate) runs nothing.
package com.evdedex.infra;

public interface a_2 {
    default void execute() {
    }
}
