package network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds a Retrofit for one base URL with Gson bodies; calls may return RxJava 3 types. [timeout] is in seconds and applies to
 * connecting, reading and writing.
 */
class RetrofitBuilder {
    var baseUrl: String = ""
    var timeout: Long = 30

    fun baseUrl(url: String): RetrofitBuilder = apply { baseUrl = url }

    fun build(): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
