package nl.vi.shared.module.api.header

import nl.vi.application.App

object HeaderValues {
    /**
     * The http header value for the app version information
     */
    val APP_USER_AGENT_VALUE = "${App.appContext.packageName}/Android/5.13.20-783"

    /**
     * The app credentials
     */
    const val APP_USERNAME = "client-account"
    const val APP_PASSWORD = "APP_PASSWORD_PLACEHOLDER"

    /**
     * The credentials for the VNS endPoint
     */
    const val VNS_USERNAME = "qa-account"
    const val VNS_PASSWORD = "VNS_PASSWORD_PLACEHOLDER"

}
