/*
 * Base class for serializable responses that can carry an optional API error.
 */
package nl.vi.shared.module.api.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
abstract class ApiBaseResponse : Serializable {
    @JvmField
    var errorResponse: ApiError? = null
}
