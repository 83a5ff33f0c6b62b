/*
 * Keeps app log messages in a database table and exports them on request as a text file shared
 * through a FileProvider URI. log stores each message with a timestamp on the IO dispatcher.
 * createLogFile reads every stored message, rewrites the file from scratch and hands the URI, or
 * null, to a callback. createDirectoryAndFile has to succeed before any export, because
 * createLogFile gives null while the directory is missing.
 */
package nl.vi.shared.module.logger

import android.net.Uri
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AppDatabases
import nl.vi.application.AppGlobalContext
import nl.vi.application.BuildVariant
import nl.vi.shared.db.logger_v2.data.AppLog

object AppLogger : AppGlobalContext, BuildVariant, AppDatabases {

    private const val DIRECTORY_NAME = "voetbalInternational"
    private const val LOG_FILE = "vi_log.txt"

    /**
     * Resolved once, when the object is first used, under the app's internal files directory.
     */
    private val logDirectory = File(appContext.filesDir, DIRECTORY_NAME)
    val logFile: File
        get() = File(logDirectory, LOG_FILE)

    val logFileUri: Uri
        get() {
            val directory = File(appContext.filesDir, DIRECTORY_NAME)
            val logFile = File(directory, LOG_FILE)
            // Builds the same path as logFile on each access; the authority must match a provider
            // the app declares, or getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(appContext, "nl.vi.files", logFile)
        }

    fun createDirectoryAndFile() {
        if (!logDirectory.exists()) {
            try {
                val mkdirs = logDirectory.mkdirs()
                if (mkdirs) {
                    // These messages go to the database, not the file, so they show up only in the
                    // next export.
                    log("log directory created!")
                } else {
                    log("Unable to create log directory")
                }
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance()
                    .log("Unable to create log file or directory, reason: ${e.message}")
            }
        }
    }

    /**
     * The callback runs once per call: synchronously on the caller's thread when the directory is
     * missing, and otherwise on the main thread, with null on any failure.
     */
    fun createLogFile(file: (uri: Uri?) -> Unit) {
        if (!logDirectory.exists()) {
            file(null)
            return
        }

        CoroutineScope(Dispatchers.Default).launch {
            var fileWriter: Writer? = null
            var written = false
            try {
                // Messages are read before the old file is deleted, so a failed read leaves the
                // previous export in place; ["a", "b"] is written as "a\nb", with no trailing
                // newline.
                val logs = logDatabase.getLogs().asSequence().map { it.message }.toList()
                if (logFile.exists()) {
                    logFile.delete()
                }

                if (logFile.createNewFile()) {
                    // The writer is kept (and later closed) as soon as it is opened
                    OutputStreamWriter(FileOutputStream(logFile)).also { fileWriter = it }.apply {
                        write(logs.joinToString("\n"))
                    }
                    // Set only after write returns, so if write throws, the writer is still closed
                    // but the callback gets null.
                    written = true
                } else {
                    FirebaseCrashlytics.getInstance().log("Unable to create log file")
                }
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance()
                    .log("Unable to create log file or directory, reason: ${e.message}")
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().log("Unable to write to file: ${e.message}")
            } finally {
                fileWriter?.let { writer ->
                    try {
                        writer.close()
                        withContext(Dispatchers.Main) {
                            file(if (written) logFileUri else null)
                        }
                    } catch (e: IOException) {
                        withContext(Dispatchers.Main) {
                            file(null)
                        }
                        FirebaseCrashlytics.getInstance()
                            .log("Unable close file writer: ${e.message}")
                    }
                }
                // Covers a failed createNewFile and any exception thrown before the writer was
                // opened.
                if (fileWriter == null) {
                    withContext(Dispatchers.Main) {
                        file(null)
                    }
                }
            }
        }
    }

    fun log(message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The timestamp is taken after this delay, not at the moment log is called.
            delay(100.milliseconds)

            try {
                val timeStamp = System.currentTimeMillis()
                logDatabase.addLogs(
                    AppLog().apply {
                        this.message = message
                        this.timeStamp = timeStamp
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
