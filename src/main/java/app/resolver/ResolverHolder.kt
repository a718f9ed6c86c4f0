/*
 * Keeps the given resolvers and a value taken from the storage manager at construction, both
 * private.
 */
package app.resolver

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class ResolverHolder(storageManager: StorageManager,samWithReceiverResolvers: Iterable<*>
) : SamResolverSource {

    private val resolvers = samWithReceiverResolvers

    private val cache = storageManager.h()
}
