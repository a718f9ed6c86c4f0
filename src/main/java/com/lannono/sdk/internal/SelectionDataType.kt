package com.lannono.sdk.internal

import j8.a_2

import java.util.concurrent.Callable

/**
 * A unit of work whose [execute] runs through the [a_2] returned by [prepare].
 */
internal abstract class SelectionDataType<T> : Callable<T?> {
    open fun prepare(scheduler: TaskScheduler): a_2 {
        return a_2.o {
            this.execute(scheduler)
        }.w(schedulers.backgroundScheduler())
    }

    abstract fun describe(): String

    protected abstract fun execute(scheduler: TaskScheduler)

    /**
     * Does no work: prepare never calls execute, and call returns null. Only describe forwards to
     * source.
     */
    internal class Delegate<T>(private val source: SelectionDataType<*>) : SelectionDataType<T>() {
        override fun execute(scheduler: TaskScheduler) {}
        override fun call(): T? {
            return null
        }

        override fun prepare(scheduler: TaskScheduler): a_2 {
            return a_2.d()
        }

        override fun describe(): String {
            return source.describe()
        }
    }

    companion object {
        /**
         * A single provider, shared by every instance, supplies the scheduler used in prepare.
         */
        private val schedulers: SchedulerProvider = DefaultSchedulerProvider()
    }

}
