/*
 * Sends one request for queue task details through the shared socket manager, paged by offset and
 * limit, with the sdk uid as brand id and the dialog id as session id.
 */
package app.commands;

import com.evdedex.infra.a_2;

import requests.QueueTaskRequest;

import socket.SocketManager;

public  class QueueTaskCommand implements a_2 {

    private int offset, limit;
    private String brandId, sessionId;

    public QueueTaskCommand(String sdkUid, String dialogId, int offset, int limit){
        brandId = sdkUid;
        sessionId = dialogId;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void execute() {
        QueueTaskRequest eUMSQueueCommandGetQueueTaskDetails = new QueueTaskRequest(brandId, sessionId, offset, limit);
        SocketManager.getInstance().send(eUMSQueueCommandGetQueueTaskDetails);
    }
}
