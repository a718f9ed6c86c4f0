/*
 * Sends a form as a message under a given event sequence id; saveMessage is overridden to skip
 * saving and send at once.
 */
package app.commands;

import sdk.ChatController;

import com.evdedex.infra.utils.A_2;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;

public class SendFormCommand extends MotionState {

    public SendFormCommand(Form form, String eventSequence, A_2 callback, ChatController umsForm) {
        super(form, callback, umsForm);
        this.eventId = eventSequence;
    }

    @Override
    protected void saveMessage(String msg, A_2 iUMSCallback, MessagingChatMessage.MessageState messageState) {
        sendMessage();
    }

}
