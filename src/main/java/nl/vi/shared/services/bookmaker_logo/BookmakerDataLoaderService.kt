/*
 * Fetches the light and dark SVG logo data for every valid bookmaker, stores it through the
 * database handler, then stops itself. When the service is created, a coroutine on the default
 * dispatcher checks connectivity and queues the bookmakers that pass isValid. It then switches to
 * the main thread to start the download chain. updatingLogo takes one bookmaker at a time from the
 * shared queue. downloadSvg fetches its light icon and then its dark icon through OkHttp's
 * asynchronous calls, replacing each icon URL field with the downloaded text. The completion
 * callback stores the result and polls the next bookmaker, so later items are handled on OkHttp
 * callback threads. When the queue is empty the service stops, and the companion isRunning flag is
 * true only between onCreate and onDestroy.
 */
package nl.vi.shared.services.bookmaker_logo

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.ApiClients
import nl.vi.application.AppDatabases
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.extractErrorCode
import nl.vi.model.bookmaker.Bookmaker
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.network.interceptor.LocalServerInterceptor
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BookmakerDataLoaderService : Service(), AppGlobalContext, AppLoggerModule, ApiClients, AppDatabases {

    /**
     * All downloads share this single client and its interceptor.
     */
    private val okHttpClient = OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build()
    /**
     * onBind returns this binder, which hands bound clients the service instance.
     */
    var serviceBinder: IBinder = LogoLoaderServiceBinder()
    /**
     * It is filled on a background dispatcher and drained from the main and OkHttp threads, so it
     * needs a concurrent queue.
     */
    internal val bookmakerTaskList = ConcurrentLinkedQueue<Bookmaker>()

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        logMessage("[${javaClass.simpleName}] - service started!")
        updateBookmakerLogo()
    }

    private fun updateBookmakerLogo() {
        // Anything thrown in the launch block is logged here and the service is stopped. stopSelf
        // is posted to the main dispatcher because the handler can run on a background thread.
        CoroutineScope(Dispatchers.Default).launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                val errorMessage = throwable.message.toString()
                logMessage("error updating bookmaker code ${errorMessage.extractErrorCode()} with error message: ${errorMessage}")
                CoroutineScope(Dispatchers.Main).launch { stopSelf() }
            }
        }) {
            // If this throws, nothing is queued and the handler above stops the service.
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()

            // Only bookmakers that pass isValid are queued. For example, five fetched with three
            // valid gives a queue of three.
            bookmakerModule.getBookmakers().asSequence().filter { it.isValid() }.toList().forEach {
                bookmakerTaskList.add(it)
                logMessage("bookmaker: ID - ${it.id} - item: $it added")
            }

            withContext(Dispatchers.Main) {
                updatingLogo()
            }
        }
    }

    internal fun updatingLogo() {
        // poll returns null once the queue is empty, which ends the chain.
        val item = bookmakerTaskList.poll()

        if (item != null) {
            // The lambda runs only after both icon downloads have delivered a result, even an
            // empty one.
            downloadSvg(item) { bookmaker ->
                if (bookmaker.isValid()) {
                    // The icon fields now hold downloaded SVG text, or an empty string, rather
                    // than URLs. A null id is stored as an empty string.
                    viDatabaseHandler.addBookmakerLogo(
                        BookmakerDataEntity(
                            bookmakerID = bookmaker.id ?: "",
                            url = bookmaker.url,
                            bookmakerLogoLight = bookmaker.lightBackgroundIcon,
                            bookmakerLogoDark = bookmaker.darkBackgroundIcon
                        )
                    )
                    logMessage("bookmaker valid")
                } else {
                    logMessage("bookmaker invalid")
                }

                // Each finished bookmaker starts the next, so downloads never overlap. From the
                // second item on, this runs on an OkHttp callback thread.
                updatingLogo()
            }
        } else {
            // This also runs straight away when no valid bookmaker was queued.
            stopSelf()
        }
    }

    /**
     * The bookmaker is changed in place. The dark request starts only after the light result
     * arrives, and it still reads the untouched dark URL field.
     */
    private fun downloadSvg(bookmark: Bookmaker, result: (Bookmaker) -> Unit) {
        logMessage("downloading svg data: ${bookmark.id}")

        downloadSvgData(bookmark.lightBackgroundIcon) {
            logMessage("bookmark with ID: ${bookmark.id} with data (light): $it")
            bookmark.lightBackgroundIcon = it
            downloadSvgData(bookmark.darkBackgroundIcon) {
                logMessage("bookmark with ID: ${bookmark.id} with data (dark): $it")
                bookmark.darkBackgroundIcon = it
                result.invoke(bookmark)
            }
        }
    }

    /**
     * The literal suffix "?1" is appended to whatever URL is given.
     */
    private fun downloadSvgData(url: String, result: (String) -> Unit) {
        logMessage("downloading svg data: $url")
        val call = okHttpClient.newCall(
            Request.Builder()
                .url("$url?1")
                .build()
        )
        // The callback passes exactly one string to result: the body text, or an empty string on
        // any failure path.
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // This stays empty when the status is unsuccessful, the body is null, reading
                // throws, or the content starts with "<html>".
                var data = ""
                if (response.isSuccessful) {
                    logMessage("request succeeded")

                    try {
                        response.body?.let {
                            val inputStream = it.byteStream()
                            val inputStreamReader = InputStreamReader(inputStream)
                            val bufferedReader = BufferedReader(inputStreamReader)
                            val builder = StringBuffer()
                            var inputString: String?

                            while (bufferedReader.readLine().also { line -> inputString = line } != null) {
                                // Every line gets a trailing newline, so the lines "a" and "b"
                                // become "a\nb\n".
                                builder.append(inputString).append('\n')
                            }

                            inputStream.close()

                            val resultingString = builder.toString()
                            logMessage("resulting string: $resultingString")

                            // An HTML page instead of SVG data is treated as no data
                            if (!resultingString.startsWith("<html>")) {
                                data = builder.toString()
                            }
                        } ?: run {
                            logMessage("response body is empty")
                        }
                    } catch (e: Exception) {
                        logMessage("parse exception: ${e.message}")
                    } finally {
                        // The response is closed whether the body was read, was missing or failed
                        // to parse.
                        response.close()
                    }
                } else {
                    logMessage("response not succeed - ${response.code} - ${response.body}")
                    // Unsuccessful responses are closed without reading the body, so the data
                    // stays empty.
                    response.close()
                }
                // Called once, outside the parsing try, so a failure further down the chain is
                // logged here instead of calling result again or escaping on the network thread.
                try {
                    result.invoke(data)
                } catch (e: Exception) {
                    logMessage("result exception: ${e.message}")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                logMessage("load svg data failed, exception: ${e.message}")
                // A network failure also yields an empty string, so the chain moves on to the next
                // icon or bookmaker.
                result.invoke("")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so the flag reflects that the service has stopped.
        isRunning = false
        logMessage("bookmaker data service stopped!")
    }

    internal fun logMessage(message: String) {
        appLogger.log("BookmakerDataLoaderService - $message")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return serviceBinder
    }

    inner class LogoLoaderServiceBinder : Binder() {
        /**
         * Returns the running service itself, not a copy.
         */
        fun getSnsSynchronizerInstance() = this@BookmakerDataLoaderService
    }

    companion object {

        /**
         * Shared by every instance and readable without binding to the service.
         */
        var isRunning = false
    }
}
