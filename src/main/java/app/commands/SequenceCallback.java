/*
 * Links each init task back to its chain: success calls the chain's execute() to start the next
 * task, and failure logs the task type and passes the error to the chain's listener, ending the
 * sequence.
 */
package app.commands;

import com.evdedex.messaging.SocketTaskType;

import logging.AppLogger;

import sessiontasks.TaskCallback;

class SequenceCallback implements TaskCallback {

    final InitAmsSessionChain chain;

    SequenceCallback(InitAmsSessionChain chain) {

        this.chain = chain;
    }

    @Override
    public void onTaskSuccess() {

        chain.execute();
    }

    @Override
    public void onTaskFailed(SocketTaskType errorType, Throwable e) {

        AppLogger.INSTANCE.debug("InitAmsSessionCommand", errorType.name() + " failed");
        chain.listener.onError(e);
    }
}
