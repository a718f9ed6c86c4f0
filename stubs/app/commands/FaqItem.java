// Stand-in for the chat vendor SDK's message-query task base (outside code that can't be had; the vendor's name for
// it): a query of one dialog's messages, reporting to the task callback it is given.
package app.commands;

import com.evdedex.infra.a_2;

import sdk.ChatController;
import sessiontasks.TaskCallback;

public abstract class FaqItem implements a_2 {

    protected final ChatController controller;
    protected final String brandId;
    protected final String conversationId;
    protected final String dialogId;
    protected final boolean forceUpdate;
    protected TaskCallback callback;

    protected FaqItem(ChatController controller, String brandId, String conversationId, String dialogId, boolean forceUpdate) {
        this.controller = controller;
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.forceUpdate = forceUpdate;
    }

    public void setTaskCallback(TaskCallback listener) {
        callback = listener;
    }
}
