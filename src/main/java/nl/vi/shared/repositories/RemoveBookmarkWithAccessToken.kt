/*
 * Removes a bookmark in two steps: it obtains an access token, then sends the removal request with
 * that token.
 */
package nl.vi.shared.repositories

import nl.vi.model.personalisation.PersonsalisationStatus
import nl.vi.shared.repositories.callbacks.RepositoryCallback

suspend fun removeBookmarkWithAccessToken(
    articleID: String,
    callback: RepositoryCallback<PersonsalisationStatus>,
    apiEndpoint: String,
) {
    // The request runs inside the token callback, and only the token is forwarded.
    BookmarkRepository.keyCloakRepository.retrieveAccessToken { _, accessToken ->
        removeBookmarkRequest(
            articleID, accessToken, callback, apiEndpoint
        )
    }
}
