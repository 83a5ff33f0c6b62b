/*
 * Defines what an API module provides: an endpoint of type T, plus default headers, a base URL and
 * an OkHttp client built on shared interceptors.
 */
package nl.vi.shared.module.api.configuration

import java.util.HashMap

import nl.vi.shared.module.api.interceptor.GeneralHeaderInterceptor
import nl.vi.shared.network.interceptor.LocalServerInterceptor

import okhttp3.OkHttpClient

interface ApiConfigurationModule<T> {

    fun getHeader(): HashMap<String, String> {
        return hashMapOf()
    }

    fun getBaseURL(): String {
        return "https://www.newsportal.example"
    }

    fun getEndPoint(): T

    fun resetEndpoint() {}

    fun createClient(): T

    fun getCustomOkHttpClient(replacedWithExisting: Boolean = false): OkHttpClient {
        val okHttpClient: OkHttpClient.Builder = getBaseHttpClientBuild()
        return okHttpClient.build()
    }

    fun getBaseHttpClientBuild(): OkHttpClient.Builder {
        // Interceptors run in the order they are added, so GeneralHeaderInterceptor adds its
        // headers before LocalServerInterceptor sees the request.
        return OkHttpClient().newBuilder().addInterceptor(GeneralHeaderInterceptor()).addInterceptor(LocalServerInterceptor())
    }
}
