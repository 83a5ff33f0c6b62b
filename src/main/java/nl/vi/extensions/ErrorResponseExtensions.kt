/*
 * True only for a non-null detail whose code is the string "503".
 */
package nl.vi.extensions

import nl.vi.shared.module.api.models.ErrorResponseDetail

val ErrorResponseDetail?.isServiceUnavailable: Boolean get() = this?.let { code == "503" } ?: false
