/*
 * Defines optional callbacks for a repository's response, failure and request failure.
 */
package nl.vi.shared.repositories.callbacks

import nl.vi.feature.main.mainV2.data.RequestException

interface RepositoryCallback<T> {

    fun onResponse(response: T) {}
    fun onFailed(error: T) {}
    fun onRequestFailed(error: RequestException) {}
}
