/*
 * Keeps an in-memory queue of Match objects alongside myViDatabase and applies adds, deletes and
 * favorite changes to both. The queue skips ids it already holds. Each public change is also
 * written to the database, whether or not the match is cached. Cached matches are edited in place
 * rather than replaced.
 */
package nl.vi.shared.repositories

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.AppDatabases
import nl.vi.application.AppUtilities
import nl.vi.model.match_v2.Match
import nl.vi.shared.module.date_formatter.DateFormatter
import repositories.ViRepositories

object MyViRepository: ViRepositories, AppUtilities, AppDatabases {

    /**
     * The concurrent queue is filled by id-deduplicated adds and searched by id in every other
     * method.
     */
    private val matchListCollected = ConcurrentLinkedQueue<Match>()

    /**
     * Steps back one calendar month rather than four weeks, so the span is 28 to 31 days depending
     * on the month, formatted as yyyy-MM-dd.
     */
    private fun getLast4weeksDateFormat(): String{
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        return dateFormatter.format(calendar.time.time, "yyyy-MM-dd")
    }

    fun addMatches(matches: List<Match>){
        // Only ids not already queued are cached, but the database receives the full list. Entries
        // in one incoming list are not checked against each other.
        matchListCollected.addAll(matches.filterNot { matchListCollected.any { match -> match.id == it.id } })
        myViDatabase.addMatches(matches)
    }

    fun deleteMatch(matchID: String?){
        matchID?.let{
            val isRemoved = matchListCollected.any { item -> item.id == matchID }
            myViDatabase.deleteMatch(matchID)
            if(isRemoved){
                matchListCollected.firstOrNull { item -> item.id == matchID }?.let { match ->
                    matchListCollected.remove(match)
                }
            }
        }
    }

    fun updateMatchFavoriteAndNotification(match: Match){
        val isToUpdate = matchListCollected.any { item -> item.id == match.id }
        if(isToUpdate){
            // first() cannot throw here because the any check above found this id. Only the first
            // cached entry with that id is changed.
            matchListCollected.filter{ item -> item.id == match.id }.first().let{
                it.isFavorite = match.isFavorite
                it.isNotificationsEnabled = match.isNotificationsEnabled
            }
        }
        myViDatabase.updateMatchFavoriteAndNotification(match)
    }

    fun updateMatchFavorite(matchID: String?, isSetAsFavorite: Boolean){
        val isToUpdate = matchListCollected.any { item -> item.id == matchID }
        if(isToUpdate){
            matchListCollected.filter{ item -> item.id == matchID }.first().let{
                it.isFavorite = isSetAsFavorite
            }
        }
        myViDatabase.updateMatchFavorite(matchID, isSetAsFavorite)
    }

    fun checkIfMyViMatchesIsOutDated(){
        CoroutineScope(Dispatchers.Default).launch {
        }
    }

    /**
     * Cache-only variant: it fills the queue without writing to the database, then calls completed
     * on the same thread.
     */
    private fun addMatches(matches: ArrayList<Match>, completed: ()-> Unit){
        matchListCollected.addAll(matches.filterNot { matchListCollected.any { match -> match.id == it.id } })
        completed()
    }
}
