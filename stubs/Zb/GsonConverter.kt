package Zb

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit's Gson converter factory (converter-gson) under the obfuscated name the Callsign SDK's ApiClient imports: a plain Gson, or the one given. */
object a_2 {
    @JvmStatic
    fun a(): Converter.Factory = GsonConverterFactory.create()

    @JvmStatic
    fun b(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
}
