package nl.vi.shared.module.api.constants

/**
 * HTTP status codes kept as plain Int constants so they can be compared directly with a response
 * code or used as when branches.
 */
object ApiErrorType {
    //200 level - Success - The action was successfully received, understood, and accepted
    const val NO_CONTENT = 204
    const val RESET_CONTENT = 205
    const val PARTIAL_CONTENT = 206
    const val MULTI_STATUS = 207
    /**
     * Declared out of numeric order; the order of declarations has no effect on the values.
     */
    const val NON_AUTHORITATIVE_INFO = 203

    //300 level - Redirection - Further action must be taken in order to complete the request
    const val MULTI_CHOICE = 300  // The requested resource can be represented in multiple ways, but one must be chosen
    const val MOVE_PERMANENTLY = 301  //The target resource has been permanently moved to a new URL
    const val FOUND = 302  // The target resource is temporarily located at a different Request-URL
    const val NOT_MODIFIED = 304  // The requested resource was not returned as it has not changed
    const val TEMPORARY_REDIRECT = 307  // Like Status 302, except the request method and body remain unchanged
    const val PERMANENT_REDIRECT = 308  // Like Status 301, except the request method and body remain unchanged

    //400 level - Client error - The request contains bad syntax or cannot be fulfilled
    const val BAD_REQUEST = 400  //The server could not process the request because it is malformed
    const val UNAUTHORIZED = 401  // The server could not process because the authentication information was missing or wrong.
    const val PAYMENT_REQUIRED = 402  // The request cannot be fulfilled until a payment has been made
    const val FORBIDDEN = 403   // The resource requested by the client is forbidden
    const val NOT_FOUND = 404  // The server could not find the requested resource
    const val METHOD_NOT_ALLOWED = 405  // The HTTP method specified is not allowed for the target resource
    const val NOT_ACCEPTABLE = 406  // The server is not capable of generating content according the Accept headers is sent in the Request header
    const val REQUEST_TIMEOUT = 408  // The client did not send a request within the time the server was expecting the request
    const val REQUEST_CONFLICT = 409  // The request could not be complete because of a conflict such as editing two resources at same time

    //500 level - Server error - The server failed to fulfill an apparently valid request
    const val INTERNAL_SERVER_ERROR = 500  // Something is broken.  However, this should be used for unexpected error
    const val BAD_GATEWAY = 502  // The server was acting as a gateway or proxy and received an invalid response from the upstream server
    const val SERVICE_UNAVAILABLE = 503  // The server is currently unavailable
    const val GATEWAY_TIMEOUT = 504  // The server was acting as a gateway or proxy and did not get a response within time from the upstream server

}
