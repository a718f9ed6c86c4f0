/*
 * Builds a Thread that runs block, applies only the options that differ from their defaults, and
 * returns it, started unless start is false.
 */
@file:JvmName("ThreadUtils")

package app.concurrency

fun startThread(
    start: Boolean = true,
    daemon: Boolean = false,
    classLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (daemon) thread.isDaemon = true
    // A priority of zero or below, including the default -1, leaves the priority the thread
    // inherited.
    if (priority > 0) thread.priority = priority
    if (name != null) thread.name = name
    if (classLoader != null) thread.contextClassLoader = classLoader
    if (start) thread.start()
    return thread
}
