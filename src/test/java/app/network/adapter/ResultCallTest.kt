/*
 * Checks that UnitResultCallAdapter turns a call that cannot reach its host into an
 * ApiResult.NetworkError body instead of throwing.
 */
package app.network.adapter

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

class ResultCallTest {
    interface Ping {
        @GET("ping")
        fun ping(): Call<ResponseBody>
    }

    @Test
    fun anUnresolvedHostIsANetworkError() {
        // Every lookup fails, so no request leaves the machine and the test needs no network.
        val offline = OkHttpClient.Builder().dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = throw UnknownHostException(hostname)
        }).build()
        val call = Retrofit.Builder().baseUrl("http://cards.test/").client(offline).build().create(Ping::class.java).ping()
        assertTrue(UnitResultCallAdapter(call).execute().body() is ApiResult.NetworkError)
    }
}
