/*
 * Fetches the secondary menu in the background and hands the outcome to a callback instead of
 * returning it. getSecondaryMenu starts a coroutine on the IO dispatcher in its own scope, so the
 * call returns before the fetch finishes and the callback runs on an IO thread. On failure the
 * callback gets an empty MenuResponse that carries an error.
 */
package nl.vi.shared.repositories

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.extractErrorCode
import nl.vi.model.menu.MenuResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager

object MenuRepository: ObjectLogger(), ApiClients, AppLoggerModule {

    suspend fun getSecondaryMenu(result: (response: MenuResponse)-> Unit){
        val response = MenuResponse()

        CoroutineScope(Dispatchers.IO).launch(object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // The code is parsed from the message text. A null message becomes the string
                // "null" through toString.
                val code = exception.message.toString().extractErrorCode()
                log("/.rest/mobileapp/content/v6/menu/secondary call failed with code $code with error message: ${exception.message.toString()}")
                response.apply{
                    error = ErrorResponseDetail(code, exception.message.toString())
                }
                result(response)
            }
        }) {
            // Runs before the fetch. Anything thrown here or by the fetch skips the success
            // callback and reaches the handler above.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()

            val menuResponse = viMainContentModule.getSecondaryMenu()
            log("/.rest/mobileapp/content/v6/menu/secondary call succeed!")

            result(menuResponse)
        }
    }
}
