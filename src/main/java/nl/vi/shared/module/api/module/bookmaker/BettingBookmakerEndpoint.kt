/*
 * Retrofit interface that lists bookmakers, parsed from a JSON array into a List.
 */
package nl.vi.shared.module.api.module.bookmaker

import nl.vi.model.bookmaker.Bookmaker

import retrofit2.http.GET

interface BettingBookmakerEndpoint {
    @GET("/.rest/sportdata/v1/betting/bookmakers")
    suspend fun getBookmakers(): List<Bookmaker>
}
