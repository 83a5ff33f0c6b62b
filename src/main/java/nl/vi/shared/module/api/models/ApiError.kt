/*
 * Pairs a numeric status code with the exception that caused a failure.
 */
package nl.vi.shared.module.api.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ApiError(
    val code: Int,
    val error: Exception,
) : Serializable
