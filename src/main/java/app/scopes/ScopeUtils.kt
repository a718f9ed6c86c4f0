package app.scopes

import scope.Scope
import collection.ScopeSet

object ScopeUtils {

    // Appends in place when `existing` is already a LinkedHashSet, otherwise copies into a new one.
    fun mergeCollections(
        existing: Collection<Any?>?,
        additional: Collection<Any?>
    ): Collection<Any?>? {
        if (additional.isEmpty()) return existing
        // Returns `additional` itself, so a later merge into that LinkedHashSet mutates the
        // caller's collection.
        if (existing == null) return additional

        return if (existing is LinkedHashSet<*>) {
            (existing as LinkedHashSet<Any?>).apply { addAll(additional) }
        } else {
            LinkedHashSet(existing).apply { addAll(additional) }
        }
    }

    // Drops null entries and the shared empty scope instance.
    fun filterValidScopes(scopes: Iterable<Any?>): ScopeSet {
        val result = ScopeSet()

        for (scope in scopes) {
            // Nulls are skipped; a non-null entry that is not a Scope throws ClassCastException.
            val value = scope as Scope? ?: continue

            if (value === Scope.BrandNavigator) {
                continue
            }

            result.add(value)
        }

        return result
    }
}
