/*
 * Base registry holding RegistryListener entries in a copy-on-write list, plus a separate lock
 * object.
 */
package com.lannono.sdk.internal

import java.util.concurrent.CopyOnWriteArrayList

open class ListenerRegistry<T>(
    internal val listeners: CopyOnWriteArrayList<RegistryListener> = CopyOnWriteArrayList()
) {
    @Transient
    internal val lock = Any()
}
