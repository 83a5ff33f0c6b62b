/*
 * Sends a push request, serialized by the module's converter, and returns the raw response body
 * without parsing it.
 */
package nl.vi.shared.module.api.module.notification

import nl.vi.core.notification.data.PushRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ViNotificationEndpoint {
    @POST("/.rest/v1/app")
    suspend fun postJson(@Body body: PushRequest): ResponseBody
}
