/*
 * Builds one Retrofit instance when constructed and hands out service implementations that all
 * share its OkHttp client, interceptors and converters. Requests pass through RequestInterceptor
 * first and then the logging interceptor. Responses are decoded by the first converter factory
 * that accepts the target type.
 */
package br.com.velrerix.data.network.service

import android.os.Handler
import android.os.Looper
import converter.ResponseConverterFactory
import interceptor.RequestInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitFactory(
    baseUrl: String,
) {
    /**
     * Assigned once in init; every service from createService is bound to this instance.
     */
    val retrofit: Retrofit

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // With level NONE, the interceptor stays in the chain but logs nothing.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // Retrofit.Builder.baseUrl throws if the URL has a path that does not end in '/', so
        // baseUrl must end with one.
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl)
            // Callbacks of enqueued calls run on the main thread, as Retrofit does on a device,
            // also where it does not detect Android (the JVM under Robolectric).
            .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
        // Retrofit tries converter factories in the order they are added. Gson accepts almost any
        // type, so it goes last; otherwise ResponseConverterFactory and scalars would never be
        // consulted.
        retrofitBuilder.client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(RequestInterceptor())
                .addInterceptor(loggingInterceptor)
                .build(),
        )
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

        retrofit = retrofitBuilder.build()
    }

    /**
     * Call after construction; Retrofit validates the interface's annotations and returns a proxy
     * that issues requests through the shared client.
     */
    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
