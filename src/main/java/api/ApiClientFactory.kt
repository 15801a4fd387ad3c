/*
 * BASE_URL reads the Koin property on every access and throws when Koin has not started or
 * server_url is missing. getRetrofit and create both go through one RetrofitFactory.
 */
package api

import br.com.velrerix.data.network.service.RetrofitFactory
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * Entry point of the legacy API stack: one shared Retrofit, built on [RetrofitFactory] (same
 * timeouts, request headers and converters as the Koin services), from which services are made.
 */
object ApiClientFactory {

    /** Host of the app's backend: the setting server_url that the Koin network module also uses. */
    val BASE_URL: String get() = GlobalContext.get().getProperty<String>("server_url")!!

    /**
     * Built on the first getRetrofit or create, with BASE_URL as it is at that moment; later
     * changes to BASE_URL do not rebuild it.
     */
    private val retrofitFactory by lazy { RetrofitFactory(BASE_URL) }

    /** The shared Retrofit, e.g. to look up the converter for an error body. */
    @JvmStatic
    fun getRetrofit(): Retrofit = retrofitFactory.retrofit

    /** A proxy for the Retrofit service interface [service]. */
    @JvmStatic
    fun <T> create(service: Class<T>): T = retrofitFactory.createService(service)
}
