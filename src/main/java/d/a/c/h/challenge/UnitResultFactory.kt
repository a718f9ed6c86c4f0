/*
 * Ignores body and status code, always producing Result2.Success(Unit).
 */
package d.a.c.h.challenge

import sdk.internal.core.data.Result2

class UnitResultFactory : ResultFactory<Unit>() {

    override fun <T : Any> parseResponse(body: T, statusCode: Int): Result2<Unit> {
        return Result2.Success(Unit)
    }
}
