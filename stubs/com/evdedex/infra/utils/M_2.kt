// Stand-in for the chat vendor SDK's background hand-off (outside code that can't be had; the vendor's shortened
// name): runs the work on the SDK's background runner.
package com.evdedex.infra.utils

import concurrency.TaskRunner

object M_2 {
    @JvmStatic
    fun a(work: Runnable) = TaskRunner.execute(work)
}
