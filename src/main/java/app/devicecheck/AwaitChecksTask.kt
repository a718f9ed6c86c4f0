/*
 * Joins a list of jobs, either without limit or within a timeout, and returns whether every job
 * finished before the timeout expired.
 */
package app.devicecheck

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withTimeoutOrNull

class AwaitChecksTask(private val timeoutMillis: Long, private val deferreds: List<Job>) {
    // A non-positive timeout waits without limit; a timeout yields false.
    suspend operator fun invoke(): Boolean {
        return if (timeoutMillis <= 0L) {
            deferreds.joinAll()
            true
        } else {
            // On expiry, withTimeoutOrNull cancels only the inner join and returns null, which
            // becomes false; the joined jobs themselves keep running.
            withTimeoutOrNull(timeoutMillis) { AwaitAllTask(deferreds)() } ?: false
        }
    }

    class AwaitAllTask(private val deferreds: List<Job>) {
        suspend operator fun invoke(): Boolean {
            deferreds.joinAll()
            return true
        }
    }
}
