/*
 * Converts a Variance to its matching TypeVariance, one to one; the when lists each case with no
 * else branch.
 */
package variance.mapping

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

fun Variance.toTypeVariance(): TypeVariance =
    when (this) {
        Variance.INVARIANT -> TypeVariance.INV
        Variance.IN_VARIANCE -> TypeVariance.IN
        Variance.OUT_VARIANCE -> TypeVariance.OUT
    }
