/*
 * Runs seven session init tasks strictly in order. The constructor queues them, and execute()
 * starts the head task with the account id and a SequenceCallback. Each task's success calls
 * execute() again, so the chain moves on by one task per callback. When the queue is empty the
 * listener gets onSuccess(null), and a failure goes to the listener's onError and stops the chain.
 */
package app.commands;

import sdk.ChatController;

import com.evdedex.infra.a_2;
import com.evdedex.infra.d_2;
import com.evdedex.infra.h;
import com.evdedex.infra.utils.M_2;

import sessiontasks.FifthInitTask;
import sessiontasks.FirstInitTask;
import sessiontasks.FourthInitTask;
import sessiontasks.SecondInitTask;
import sessiontasks.SessionTask;
import sessiontasks.SeventhInitTask;
import sessiontasks.SixthInitTask;
import sessiontasks.ThirdInitTask;

import java.util.LinkedList;

public class InitAmsSessionChain implements a_2 {

    protected LinkedList tasks;
    protected final ChatController session;
    protected String accountId;
    protected d_2 listener;


    public InitAmsSessionChain(ChatController session, String accountId, d_2 listener) {

        tasks = new LinkedList();

        this.session = session;
        this.accountId = accountId;
        this.listener = listener;
        createTasks();
    }


    // The callback calls execute() again, so the tasks run one after another
    private void runNextTask() {

        // removeFirst consumes the task, so each task runs once and the list shrinks toward the
        // empty check in execute().
        SessionTask task = (SessionTask) tasks.removeFirst();
        task.setAccountId(accountId);
        task.setCallback(new SequenceCallback(this));
        task.execute();
    }

    protected void createTasks() {

        tasks.add(new FirstInitTask(session));
        tasks.add(new SecondInitTask(session));
        tasks.add(new ThirdInitTask(session));
        tasks.add(new FourthInitTask(session));
        tasks.add(new FifthInitTask(session));
        tasks.add(new SixthInitTask(session));
        tasks.add(new SeventhInitTask(session));
    }

    @Override
    public void execute() {

        // An empty queue means every task has succeeded. When h.a() returns false, the next task
        // is not started and the listener is not called.
        if (tasks.size() == 0) {
            listener.onSuccess(null);
        } else {
            if (h.a()) {
                M_2.a(() -> runNextTask());
            }
        }
    }

}
