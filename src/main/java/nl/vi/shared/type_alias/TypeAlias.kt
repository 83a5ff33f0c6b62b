/*
 * Short names for a NetworkResponse flow and an API error callback.
 */
package nl.vi.shared.type_alias

import kotlinx.coroutines.flow.Flow

typealias NetworkResponseWrapper<T> = Flow<NetworkResponse<T>>
typealias onApiError = (Exception, Class<out Any>) -> Unit
