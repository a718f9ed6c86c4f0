package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.sdk.common.domain.bus.AccountActivatedEvent
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.common.domain.bus.RequestCompletedEvent
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.ObservableSource as EventSource
import io.reactivex.Observable as EventStream
import java.util.HashSet

/**
 * Message or event bus for exchanging events by type.
 */
class EventBus {

    /**
     * Only these four classes pass the type check in post and streamOf. TypedEvent is handled
     * separately and never needs to be listed.
     */
    private val registeredTypes: MutableSet<Class<*>>

    init {
        this.registeredTypes = HashSet()
        registeredTypes.add(AccountActivatedEvent::class.java)
        registeredTypes.add(ErrorEvent::class.java)
        registeredTypes.add(CustomContextEvent::class.java)
        registeredTypes.add(RequestCompletedEvent::class.java)
    }

    /**
     * Subject used for broadcasting events posted via the [post] method.
     * The subject is of [Object] type, so all posted types go through a single access point;
     * [streamOf] filters them by type.
     */
    private val eventSubject: Subject<Any> = PublishSubject.create()

    /**
     * Separate subject for [TypedEvent]s, returned as is by [streamOf].
     */
    private val typedSubject: Subject<TypedEvent> = PublishSubject.create()

    /**
     * Last posted event, emitted first to new observers; [NO_VALUE] when there is none.
     */
    @JvmField
    var replacesType: Any = NO_VALUE

    /**
     * Clears the last posted event once an observer received a value.
     *
     * @param event The received value
     */
    private fun reset(event: Any?) {
        // The received value is ignored. Clearing the sticky event means a later observe call will
        // not replay it.
        replacesType = NO_VALUE
    }

    /**
     * Posts an event to its subject.
     * When the app info is unknown or the app is debuggable, events of unregistered types fail an assertion.
     */
    fun post(event: Any) {
        // TypedEvents skip the registration check and never become replacesType, so they are not
        // replayed to later observers.
        if (event is TypedEvent) {
            typedSubject.onNext(event)
            return
        }
        val isPresent = registeredTypes.contains(event.javaClass)
        val appInfo = AppInfoHolder.applicationInfo
        // The check runs only when app info is unknown or FLAG_DEBUGGABLE is set. Release builds
        // post unregistered types silently.
        if (appInfo == null || ((appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)) {
            if (!isPresent) {
                throw AssertionError("Required precondition is false")
            }
        }
        // This is stored before emitting so that a reset triggered by an observe subscriber clears
        // this same event and is not overwritten afterwards.
        this.replacesType = event
        eventSubject.onNext(event)
    }


    /**
     * Observes the event value posted on being subscribed to.
     *
     *
     * Will observe the last-posted value or wait for a new value to be posted.
     */
    fun <E> observe(type: Class<E>): EventStream<E> {
        // The sticky value is captured when observe is called, not when the stream is subscribed.
        var event = EventStream.just(replacesType)
        // Every delivered value clears the sticky event, including values posted later.
        return streamOf(type, event).doOnNext { this.reset(it) }
    }

    /**
     * Continuously watches for events of the given type, starting with [event].
     *
     * @param <E> event type as the class
     * @return the stream of events of that type
     */
    private fun <E> streamOf(type: Class<E>, event: EventSource<Any>): EventStream<E> {
        // Returned without replay or a registration check, so the event argument is ignored for
        // this type.
        if (type == TypedEvent::class.java) {
            return typedSubject as EventStream<E>
        }
        val isRegistered = registeredTypes.contains(type)
        val appInfo = AppInfoHolder.applicationInfo
        if (appInfo == null || ((appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)) {
            if (!isRegistered) {
                throw AssertionError("Required precondition is false")
            }
        }

        // startWith emits the captured value first. The filter drops other types and the NO_VALUE
        // sentinel, which is a plain Any.
        return eventSubject.startWith(event).filter { eventType -> type.isInstance(eventType) } as EventStream<E>
    }

    /**
     * Like [observe], but keeps the last posted event when a value is received.
     *
     * @param <E> event type as the class
     * @return the stream of events of that type
     */
    fun <E> observeAll(type: Class<E>): EventStream<E> {
        // No reset happens here, so the same event replays to each observeAll caller until a new
        // post or an observe delivery clears it.
        return streamOf(type, EventStream.just(replacesType))
    }

    /**
     * Every event posted through [post], of any type, as it is posted (no replay).
     */
    fun events(): EventStream<Any> = eventSubject

    companion object {

        /**
         * Sentinel value used when no event has been posted.
         */
        @JvmField
        val NO_VALUE = Any()
    }
}
