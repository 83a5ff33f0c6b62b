package nl.vi.shared.module.api.interceptor

import java.io.IOException
import java.util.HashMap

import nl.vi.application.AppAnalytics
import nl.vi.extensions.retrieveBaseURL
import nl.vi.model.analytics.PerformanceMetrics
import nl.vi.shared.module.api.header.AppDefaultHttpHeader

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Custom interceptor base class
 */
interface CustomInterceptor : Interceptor , AppAnalytics {
    fun getCustomHeader(): HashMap<String, String> {
        return hashMapOf()
    }

    /**
     * Network failures (IOException) are rethrown, so callers can tell offline from a server
     * error; any other exception from proceed becomes a built 500 response. Metrics are logged
     * only for responses that arrive.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val baseUrl = chain.retrieveBaseURL()
        val time = System.currentTimeMillis()
        val baseRequest = chain.request()
        val newRequest = baseRequest.newBuilder()

        //region Default Header
        AppDefaultHttpHeader.get().forEach {
            // addHeader appends rather than replaces, so a header already on the request is sent
            // twice.
            newRequest.addHeader(it.key, it.value)
        }
        getCustomHeader().forEach {
            // Header values may hold credentials, so only the name is printed
            println("${it.key} = <hidden>")
            newRequest.addHeader(it.key, it.value)
        }
        //endregion

        val request = newRequest.build()

        return try {
            val response = chain.proceed(request)
            // Elapsed seconds, e.g. 1250 ms gives 1.25.
            val totalTime = (System.currentTimeMillis() - time) / 1000.0

            this.apiPerformance.log(PerformanceMetrics(response.isSuccessful, totalTime.toString(), chain.request().url.query ?: "", baseUrl))

            response
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message(e.message ?: "")
                .body("{$e}".toResponseBody(null))
                .build()

        }
    }
}
