package bc

import retrofit2.Converter
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Retrofit's scalars converter factory (converter-scalars) under the obfuscated name the Callsign SDK's ApiClient imports. */
object k_2 {
    @JvmStatic
    fun a(): Converter.Factory = ScalarsConverterFactory.create()
}
