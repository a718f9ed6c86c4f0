/*
 * Describes a task whose work runs in execute and is started by subscribing to the Completable
 * from prepare. By default prepare runs execute on the background scheduler of one
 * DefaultSchedulers instance shared by all subclasses. Delegate is a placeholder that does
 * nothing, completes at once and borrows another task's description.
 */
package com.lannono.sdk.internal

import io.reactivex.Completable

import java.util.concurrent.Callable

/**
 * A unit of work whose [execute] runs through the [Completable] returned by [prepare].
 */
internal abstract class SelectionDataType<T> : Callable<T?> {
    /**
     * Nothing runs until the Completable is subscribed; an exception from execute becomes its
     * error signal.
     */
    open fun prepare(scheduler: TaskScheduler): Completable {
        return Completable.fromAction {
            this.execute(scheduler)
        }.subscribeOn(schedulers.backgroundScheduler())
    }

    abstract fun describe(): String

    protected abstract fun execute(scheduler: TaskScheduler)

    /**
     * Its call returns null and prepare completes at once, so execute never runs; only describe
     * forwards to source.
     */
    internal class Delegate<T>(private val source: SelectionDataType<*>) : SelectionDataType<T>() {
        override fun execute(scheduler: TaskScheduler) {}
        override fun call(): T? {
            return null
        }

        override fun prepare(scheduler: TaskScheduler): Completable {
            return Completable.complete()
        }

        override fun describe(): String {
            return source.describe()
        }
    }

    companion object {
        /**
         * One provider in the companion object serves every instance and subclass.
         */
        private val schedulers: SchedulerProvider = DefaultSchedulers()
    }

}
