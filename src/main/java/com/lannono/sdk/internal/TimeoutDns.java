/*
 * Resolves host names for OkHttp on a separate thread so the wait can be bounded. lookup stores
 * the host name and the system resolver on a shared wipeData task, runs it on a new thread, joins
 * for timeoutMillis, then reads the task's addresses. A null or empty result rethrows the task's
 * recorded UnknownHostException, or a new one reporting a timeout when none was recorded.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

final class TimeoutDns implements Dns {
    private final wipeData task;
    private final int timeoutMillis;

    TimeoutDns(wipeData task) {
        this.task = task;
        // With 0, Thread.join waits without limit, so lookup blocks until the task thread
        // finishes.
        this.timeoutMillis = 0;
    }

    @NonNull
    @Override
    public final List<InetAddress> lookup(@NonNull String hostname) {
        try {
            // The task object is shared across calls; its hostname and dns fields are overwritten
            // here before each run.
            wipeData lookupTask = this.task;
            lookupTask.hostname = hostname;
            this.task.dns = Dns.SYSTEM;
            Thread thread = new Thread(this.task);
            thread.start();
            List<InetAddress> result;
            try {
                thread.join(this.timeoutMillis);
                result = this.task.getAddresses();
            } catch (InterruptedException e) {
                InternalLogger.getInstance().reportInterruption();
                // Restores the interrupt flag that the caught exception cleared, so callers can
                // still see it.
                Thread.currentThread().interrupt();
                result = null;
            }

            if (result == null || result.isEmpty()) {
                UnknownHostException exception = this.task.failure;
                if (exception == null) {
                    throw new UnknownHostException(
                            new StringBuilder("Timed out while trying to resolve host \"")
                                    .append(hostname)
                                    .append("\"")
                                    .toString());
                }

                throw exception;
            } else {
                return result;
            }
        } catch (Throwable undeclaredThrowable) {
            // Rethrows any throwable unchanged, without wrapping, through sneakyThrow.
            throw sneakyThrow(undeclaredThrowable);
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat any Throwable as unchecked; the declared
     * RuntimeException is never returned and only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
