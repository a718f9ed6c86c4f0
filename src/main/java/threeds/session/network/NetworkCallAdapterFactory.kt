/*
 * Lets Retrofit service methods return Call<NetworkResponse<T>>, choosing an adapter whose calls
 * turn both success and error replies into a NetworkResponse. A Unit type argument gets an adapter
 * with only an error-body converter, and any other type gets both a success and an error
 * converter. Any other return shape yields null, so Retrofit moves on to its other adapter
 * factories.
 */
package threeds.session.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import threeds.session.model.ErrorResponseDto

class NetworkCallAdapterFactory : CallAdapter.Factory() {

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java)
            return null

        // Only Call<NetworkResponse<T>> return types are handled
        val outerObservableType = if (returnType is ParameterizedType) getParameterUpperBound(0, returnType) else null
        var internalReturnType: Type? = null
        if (outerObservableType != null && getRawType(outerObservableType) == NetworkResponse::class.java &&
            outerObservableType is ParameterizedType)
            internalReturnType = getParameterUpperBound(0, outerObservableType)

        return when (internalReturnType) {
            Unit::class.java -> {
                val errorBodyConverter = retrofit.responseBodyConverter<ErrorResponseDto>(ErrorResponseDto::class.java, annotations)
                UnitCallAdapterFactory(errorBodyConverter)
            }
            // Reached when the return type is unparameterized or its argument is not a
            // parameterized NetworkResponse, as with a raw Call.
            null -> null
            else -> {
                val successBodyConverter = retrofit.responseBodyConverter<Any>(internalReturnType, annotations)
                val errorBodyConverter = retrofit.responseBodyConverter<ErrorResponseDto>(ErrorResponseDto::class.java, annotations)
                ResponseCallAdapterFactory<Any>(successBodyConverter, errorBodyConverter)
            }
        }
    }
}
