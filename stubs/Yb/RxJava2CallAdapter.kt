package Yb

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Retrofit's RxJava 2 call adapter factory (adapter-rxjava2) under the obfuscated name the Callsign SDK's ApiClient imports. */
object g_2 {
    @JvmStatic
    fun a(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}
