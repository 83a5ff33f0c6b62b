/*
 * Gives read-only property delegates a shared base that logs with the runtime subclass name as a
 * prefix and shows a short generic server-error toast, using members taken from AppUtilities.
 */
package nl.vi.shared.module.delegate_type

import android.widget.Toast
import nl.vi.R
import nl.vi.application.AppUtilities

abstract class ReadOnlyBaseDelegate<in R, out T> : ReadOnlyProperty<R, T>, AppUtilities {

    fun log(message: String) {
        appLogger.log("[${this.javaClass.simpleName}] - $message")
    }

    fun showGenericErrorToast() {
        Toast.makeText(appContext, getAppString(nl.vi.R.string.general_server_error_message_text), Toast.LENGTH_SHORT).show()
    }
}
