/*
 * Wraps a single ErrorResponseDetail under a property named error.
 */
package nl.vi.shared.module.api.models

data class ErrorResponse(val error:ErrorResponseDetail)
