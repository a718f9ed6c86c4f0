/*
 * Matches service methods returning Call of ApiResult of T and extracts T: a Unit T gets an
 * adapter that skips the body, any other T gets a body adapter built on Retrofit's converter for
 * T, and other return types get null so Retrofit tries its next factory.
 */
package app.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class CallAdapterFactory : CallAdapter.Factory() {

    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        var resultType: Type? = null
        if (getRawType(type) == Call::class.java) {
            if (type is ParameterizedType) {
                val callInnerType = getParameterUpperBound(0, type)
                // A raw ApiResult without type arguments fails the second check, so resultType
                // stays null and no adapter is offered.
                if (getRawType(callInnerType) == ApiResult::class.java && callInnerType is ParameterizedType) {
                    resultType = getParameterUpperBound(0, callInnerType)
                }
            }
        }
        return when (resultType) {
            Unit::class.java -> UnitCallAdapter()
            null -> null
            else -> {
                val converter = retrofit.responseBodyConverter<Any>(resultType, annotations)
                BodyCallAdapter(converter)
            }
        }
    }
}
