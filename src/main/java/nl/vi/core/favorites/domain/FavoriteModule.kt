/*
 * Keeps the app's favorite teams, competitions and matches and spreads each change over the
 * favorites database handler, the My VI match database, the alert subscription handler, the team
 * and competition repositories and the preference data store. Teams and competitions live in
 * Compose snapshot lists for the UI, and their stored copies are JSON objects under two data store
 * keys. Those saves run in new IO coroutines, so callers return before storage finishes. Match
 * decisions read favoriteMatchesList, a concurrent queue that this object reads but never writes.
 * migrateFavoriteItemsToDataStore moves old preference objects under the same keys into the data
 * store before getStoredTeamFavorites and getStoredCompetitionFavorites read them back.
 */
package nl.vi.core.favorites.domain

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.application.AppDatabases
import nl.vi.application.AppUtilities
import nl.vi.model.favorites.CompetitionFavorite
import nl.vi.model.favorites.CompetitionFavoriteItem
import nl.vi.model.favorites.TeamFavorite
import nl.vi.model.favorites.TeamFavoriteItem
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler
import nl.vi.shared.util.PrefUtils

import repositories.ViRepositories

object FavoriteModule : ObjectLogger(), ViRepositories, AppUtilities, AppDatabases {
    
    /**
     * Each key names both the old preference object and the data store entry, so the migration and
     * the readers below agree on where the favorites are.
     */
    internal const val favoriteTeamKey = "favorite_team"
    internal const val favoriteCompetitionKey = "favorite_tournament"
    
    /**
     * Each key is handled only while the data store lacks it: an existing preference object is
     * copied over and then cleared, or an empty object is stored when there is none. Once both
     * keys exist, a second call changes nothing. The clear comes after the store, so a store that
     * throws leaves the preference in place.
     */
    suspend fun migrateFavoriteItemsToDataStore() {
        if (!appPrefDataStore.containsKey(favoriteTeamKey)) {
            getFavoriteTeamItems()?.let {
                appPrefDataStore.storeObject(favoriteTeamKey, it)
                clearPrefFavoriteTeamItems()
            } ?: run {
                // Storing an empty object still creates the key, so the migration is not tried
                // again for users with no old favorites.
                appPrefDataStore.storeObject(favoriteTeamKey, TeamFavorite())
            }
        }
        
        if (!appPrefDataStore.containsKey(favoriteCompetitionKey)) {
            getFavoriteCompetitionItems()?.let {
                appPrefDataStore.storeObject(favoriteCompetitionKey, it)
                clearPrefFavoriteCompetitionItems()
            } ?: run {
                appPrefDataStore.storeObject(favoriteCompetitionKey, CompetitionFavorite())
            }
        }
    }
    
    /**
     * List containing teams which are marked as favorite
     */
    val favoriteTeamsList = mutableStateListOf<TeamFavoriteItem>()
    
    /**
     * List containing competitions which are marked as favorite
     */
    val favoriteCompetitionsList = mutableStateListOf<CompetitionFavoriteItem>()
    
    /**
     * A queue containing matches which are marked as favorite
     */
    internal val favoriteMatchesList = ConcurrentLinkedQueue<MatchFavoriteEntity>()
    val favoriteMatchesListState = mutableStateListOf<MatchFavoriteEntity>()
    
    /**
     * The scope is new and tied to no lifecycle, so init returns at once and the tasks keep
     * running on their own.
     */
    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            initFavoriteModuleTasks()
        }
    }
    
    /**
     * Blank ids are ignored. The duplicate check matches on id alone, so when the queue already
     * holds an entity for this match, for example one linked through a team or competition,
     * nothing is written.
     */
    fun favoriteMatch(match: MatchStateFlow, showInMyViMatches: Boolean) {
        if (match.id.isBlank()) return
        
        val matchExist =
            favoriteMatchesList.find { it.matchID == match.id } != null
        
        if (!matchExist) {
            
            // Empty competitionID and teamID mark the row as a favorite made only through this
            // call, which is the case unFavoriteMatch deletes outright.
            val matchFavoriteEntity = MatchFavoriteEntity(
                matchID = match.id,
                competitionID = "",
                teamID = "",
                showInMyVi = showInMyViMatches,
                matchFavorite = true
            )
            
            viDatabaseHandler.addMatchFavorite(matchFavoriteEntity)
            
            // adding match only if necessary
            if (showInMyViMatches) {
                myViDatabase.addMatch(match = match)
            }
        }
    }
    
    /**
     * A row with no team or competition link is deleted from both databases. A linked row stays
     * and only has matchFavorite set to false. For example, an entity with teamID "42" is updated,
     * not deleted, so the team's match list keeps it.
     */
    fun unFavoriteMatch(matchID: String) {
        if (matchID.isBlank()) return
        
        val matchEntity =
            favoriteMatchesList.asSequence().find { it.matchID == matchID }
        
        if (matchEntity != null) {
            if (matchEntity.competitionID.isBlank() &&
                matchEntity.teamID.isBlank()
            ) {
                viDatabaseHandler.removeFavoriteMatch(
                    matchFavorite = MatchFavoriteEntity(matchID = matchID)
                )
                
                myViDatabase.removeFavoriteMyViMatch(matchID = matchID)
                
            } else {
                
                matchEntity.matchFavorite = false
                viDatabaseHandler.updateMatchFavorite(matchFavorite = matchEntity)
                myViDatabase.updateMatchFavorite(matchID = matchID, isFavorite = false)
            }
        }
    }
    
    /**
     * The stored save is launched first but runs in the background, so the in-memory list may
     * change before storage does. A team already in the list still gets the save, but it gets no
     * second list entry and no repository write.
     */
    fun favoriteTeam(teamID: String, teamName: String = "") {
        if (teamID.isBlank()) return
        addAndSaveFavoriteTeams(teamID = teamID, teamName = teamName)
        
        val existTeam: TeamFavoriteItem? = favoriteTeamsList.find { it.teamID == teamID }
        
        if (existTeam == null) {
            favoriteTeamsList.add(
                TeamFavoriteItem(
                    teamID = teamID,
                    teamName = teamName,
                    alertMatches = false
                )
            )
            
            // The repository stores the team only when a name was given. Nameless favorites are
            // left for migrateToNewTeamFavoriteItem to fill in later.
            if (teamName.isNotBlank()) {
                teamRepository.storeTeam(id = teamID, name = teamName)
            }
        }
        
    }
    
    private fun addAndSaveFavoriteTeams(
        teamID: String,
        teamName: String = "",
        showAlertMatches: Boolean = false,
        showMatchesInMyVi: Boolean = false,
    ) {
        if (teamID.isBlank()) return
        CoroutineScope(Dispatchers.IO).launch {
            saveFavoriteTeam(
                teamID = teamID, showMatchesInMyVi = showMatchesInMyVi,
                showAlertMatches = showAlertMatches, teamName = teamName
            )
        }
    }
    
    private fun removeAndSaveFavoriteTeams(teamID: String) {
        if (teamID.isBlank()) return
        CoroutineScope(Dispatchers.IO).launch {
            deleteFavoriteTeam(teamID = teamID)
        }
    }
    
    /**
     * Two separate coroutines are launched, one saving the team with showMatchesInMyVi true and
     * one adding its matches, so their order of completion is not fixed.
     */
    fun addTeamMatchesInMyVi(teamID: String, alertMatch: Boolean = false) {
        if (teamID.isBlank()) return
        
        addAndSaveFavoriteTeams(teamID = teamID, showAlertMatches = alertMatch, showMatchesInMyVi = true)
        CoroutineScope(Dispatchers.IO).launch {
            addTeamMatchesToMyVi(
                teamID,
                alertMatch,
            )
        }
    }
    
    internal fun addTeamMatches(
        teamID: String,
        alertMatch: Boolean = false,
        matches: List<Match>,
    ) {
        if (teamID.isBlank()) return
        // The queue is copied on the calling thread before the launch, so the sync works on the
        // favorites as they were at call time.
        val favoriteMatchList = ConcurrentLinkedQueue<MatchFavoriteEntity>()
        favoriteMatchList.addAll(favoriteMatchesList)
        
        CoroutineScope(Dispatchers.IO).launch {
            syncTeamMatches(
                matches, teamID, alertMatch, favoriteMatchList,
            )
        }
    }
    
    fun unFavoriteTeam(teamID: String) {
        if (teamID.isBlank()) return
        removeAndSaveFavoriteTeams(teamID = teamID)
        removeTeamMatches(teamID)
    }
    
    /**
     * The team is cleared from both the teamID and the teamIDB columns, so matches where it plays
     * on either side lose the link before My VI is updated.
     */
    private fun removeTeamMatches(teamID: String) {
        if (teamID.isBlank()) {
            log("Unable to remove team matches, cause teamID is blank")
            return
        }
        
        viDatabaseHandler.deleteTeamID(
            matchFavorite = MatchFavoriteEntity(teamID = teamID)
        )
        
        viDatabaseHandler.deleteTeamIDB(
            matchFavorite = MatchFavoriteEntity(teamIDB = teamID)
        )
        
        myViDatabase.unFavoriteTeam(teamID = teamID)
    }
    
    /**
     * A null matchID does nothing. True adds a notification row. False deletes the row and also
     * resets its SNS state. In both cases the My VI flag and the alert subscription then follow
     * the state.
     */
    fun setMatchNotificationState(matchID: String?, state: Boolean) {
        matchID?.let {
            if (state) {
                viDatabaseHandler.addMatchNotification(
                    MatchFavoriteEntity(
                        matchID = matchID,
                        notification = true
                    )
                )
            } else {
                viDatabaseHandler.deleteMatchNotification(
                    MatchFavoriteEntity(
                        matchID = matchID,
                        notification = state
                    )
                )
                viDatabaseHandler.updateMatchSnsState(
                    MatchFavoriteEntity(
                        matchID = matchID,
                        notification = state
                    )
                )
            }
            
            myViDatabase.updateMatchNotification(matchID, state)
            
            if (state) snsHandler.subscribeToMatchAlerts(matchID)
            else snsHandler.unSubscribeFromMatchAlerts(matchID)
        }
    }
    
    /**
     * A null id is ignored. The name goes into the saved favorite item.
     */
    fun favoriteCompetition(competitionID: String?, competitionName: String) {
        competitionID?.let { id ->
            toggleCompetitionFavoriteState(
                favorite = true,
                competitionID = id,
                competitionName = competitionName
            )
        }
    }
    
    /**
     * The early return needs both values blank, but updateCompetitionMyViMatchesAndFavoriteMatches
     * also returns on a blank competitionID and, when adding, on a blank activeTournament. A call
     * with competitionID "" and activeTournament "x" gets past this check and is stopped there.
     */
    fun favoriteCompetitionMatchesInMyVI(competitionID: String, activeTournament: String = "") {
        if (competitionID.isBlank() && activeTournament.isBlank()) return
        updateCompetitionMyViMatchesAndFavoriteMatches(
            addToMyVi = true,
            competitionID = competitionID,
            activeTournament = activeTournament
        )
    }
    
    /**
     * With a blank competitionID and a non-blank activeTournament, both calls below return at
     * their own blank checks, so nothing changes.
     */
    fun unFavoriteCompetition(competitionID: String, activeTournament: String = "") {
        if (competitionID.isBlank() && activeTournament.isBlank()) return
        
        toggleCompetitionFavoriteState(competitionID = competitionID, favorite = false)
        updateCompetitionMyViMatchesAndFavoriteMatches(
            addToMyVi = false,
            competitionID = competitionID,
            activeTournament = activeTournament
        )
    }
    
    private fun toggleCompetitionFavoriteState(
        favorite: Boolean,
        competitionID: String,
        competitionName: String = ""
    ) {
        if (favorite) addAndSaveFavoriteCompetition(
            competitionID = competitionID,
            competitionName = competitionName
        )
        else removeAndSaveFavoriteCompetition(competitionID = competitionID)
    }
    
    /**
     * The queue copy is made before either branch launches work, so the coroutine reads a stable
     * set even if the shared queue changes meanwhile.
     */
    private fun updateCompetitionMyViMatchesAndFavoriteMatches(
        addToMyVi: Boolean,
        competitionID: String,
        activeTournament: String,
    ) {
        if (competitionID.isBlank()) return
        
        val matchFavoriteList = ConcurrentLinkedQueue<MatchFavoriteEntity>()
        matchFavoriteList.addAll(favoriteMatchesList)
        
        if (addToMyVi) {
            // Adding needs the active tournament to find matches. A blank one returns before the
            // competition is saved with showMatchesInMyVi.
            if (activeTournament.isBlank()) return
            addAndSaveFavoriteCompetition(competitionID = competitionID, showMatchesInMyVi = true)
            CoroutineScope(Dispatchers.IO).launch {
                // The task object is created with its inputs and then invoked with the launched
                // coroutine's scope.
                UpdateCompetitionMatchesTask(activeTournament, matchFavoriteList, competitionID)(this)
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                removeCompetitionMatches(competitionID, matchFavoriteList)
            }
        }
    }
    
    
    private fun addAndSaveFavoriteCompetition(
        competitionID: String,
        competitionName: String = "",
        showMatchesInMyVi: Boolean = false,
    ) {
        if (competitionID.isBlank()) return
        CoroutineScope(Dispatchers.IO).launch {
            saveFavoriteCompetition(
                competitionID = competitionID,
                showMatchesInMyVi = showMatchesInMyVi,
                competitionName = competitionName,
            )
        }
    }
    
    internal fun removeAndSaveFavoriteCompetition(competitionID: String) {
        if (competitionID.isBlank()) return
        CoroutineScope(Dispatchers.IO).launch {
            deleteFavoriteCompetition(competitionID = competitionID)
        }
    }
    
    /**
     * Changes the given list in place. Matches played more than the given number of days ago that have a
     * notification row are removed from it and from the database. completed always gets the same
     * list, even when nothing matched.
     */
    fun unFavoriteMatchesAfterPeriodOf(
        days: Int,
        matches: ArrayList<MatchStateFlow>,
        database: MyViMatchesRoomDatabaseHandler,
        completed: (matches: ArrayList<MatchStateFlow>) -> Unit
    ) {
        // Ids come from matches that pass the age filter for the given days. Null ids are dropped.
        val matchIDs = matches.asSequence()
            .filter(UnFavoritePlayedOlderThan(days))
            .map { it.id }
            .filterNotNull()
            .toList()
        
        if (matchIDs.isNotEmpty()) {
            
            // Notification rows are loaded only when at least one match qualified, which saves a
            // database read in the common case.
            val favoriteMatches: List<MatchFavoriteEntity> = viDatabaseHandler.getAllMatchNotification()
            
            // Only qualifying matches that also have a notification row are removed. For matches A
            // (old, has row), B (old, no row) and C (recent), only A leaves the list and the
            // database, and completed gets [B, C].
            favoriteMatches.forEach { favoriteMatch ->
                if (matchIDs.contains(favoriteMatch.matchID)) {
                    viDatabaseHandler.deleteMatchNotification(favoriteMatch)
                    
                    val removeUnFavoriteMatch =
                        matches.asSequence().find { it.id == favoriteMatch.matchID }
                    
                    removeUnFavoriteMatch?.let {
                        // remove takes out the first list element equal to the one found by id,
                        // and the given database then deletes that id.
                        matches.remove(removeUnFavoriteMatch)
                        database.deleteMatch(it.id)
                    }
                }
            }
        }
        
        completed(matches)
    }
    
    /**
     * The given list is not changed. Only notification rows of matches passing the played filter
     * are deleted, and the same list is handed to completed.
     */
    fun unSubscribeFromPlayedMatchesIfNeeded(
        matches: ArrayList<MatchStateFlow>,
        completed: (matches: ArrayList<MatchStateFlow>) -> Unit
    ) {
        val validMatchIDs = matches.asSequence()
            .filter(UnSubscribePlayedFilter)
            .map { it.id }
            .filterNotNull()
            .toList()
        
        if (validMatchIDs.isNotEmpty()) {
            val favoriteMatches = viDatabaseHandler.getAllMatchNotification()
            
            validMatchIDs.forEach {
                if (favoriteMatches.any { matchFavoriteEntity -> matchFavoriteEntity.matchID == it }) {
                    // The delete uses a new entity that carries only the matchID, not the stored
                    // row.
                    viDatabaseHandler.deleteMatchNotification(
                        MatchFavoriteEntity(matchID = it)
                    )
                }
                
            }
        }
        completed(matches)
    }
    
    /**
     * Reads the old preference object. The nullable cast lets a missing value become null, which
     * the migration treats as "no old favorites".
     */
    private fun getFavoriteTeamItems(): TeamFavorite? {
        return PrefUtils.getObjectPref(favoriteTeamKey, TeamFavorite::class.java)
                as TeamFavorite?
    }
    
    /**
     * Writing null clears the old preference so it is not migrated twice.
     */
    private fun clearPrefFavoriteTeamItems() {
        PrefUtils.setObjectPref(favoriteTeamKey, null)
    }
    
    private fun getFavoriteCompetitionItems(): CompetitionFavorite? {
        return PrefUtils.getObjectPref(
            favoriteCompetitionKey,
            CompetitionFavorite::class.java
        ) as CompetitionFavorite?
    }
    
    private fun clearPrefFavoriteCompetitionItems() {
        PrefUtils.setObjectPref(favoriteCompetitionKey, null)
    }
    
    fun observeFavoriteMatchesEntities() {
        // The observation job runs on the Main dispatcher, unlike the IO work elsewhere in this
        // object.
        CoroutineScope(Dispatchers.Main).launch {
            observeFavoriteMatchesEntitiesJob()
        }
    }
    
    /**
     * For each entity the favorite row is removed, the match is deleted from the My VI database
     * and its alerts are unsubscribed. An empty list does nothing.
     */
    internal fun removeMatches(
        matchesEntities: List<MatchFavoriteEntity>,
    ) {
        matchesEntities.forEach {
            viDatabaseHandler.removeFavoriteMatch(matchFavorite = it)
            myViDatabase.deleteMatchV2(matchID = it.matchID)
            snsHandler.unSubscribeFromMatchAlerts(it.matchID)
        }
    }
    
    /**
     * Fire-and-forget: the caller gets no result and is not told whether the save fails.
     */
    internal fun storeFavoriteTeams(teamFavorite: TeamFavorite) {
        CoroutineScope(Dispatchers.IO).launch {
            saveTeamFavorites(teamFavorite = teamFavorite)
        }
    }
    
    internal fun storeFavoriteCompetitions(competitionFavorite: CompetitionFavorite) {
        CoroutineScope(Dispatchers.IO).launch {
            saveCompetitionFavorites(competitionFavorite = competitionFavorite)
        }
    }
    
    /**
     * Reads the stored competition favorites, or null when they can't be read
     */
    internal suspend fun getStoredCompetitionFavorites(): CompetitionFavorite? {
        val store = appPrefDataStore
        val key = favoriteCompetitionKey
        // Any exception, such as a read or parse failure, is logged through the store and turned
        // into null, so callers only see "no value".
        return try {
            val json = store.readString(key)
            // The JSON string is read as UTF-8 bytes through a JsonReader, and use closes the
            // reader after Gson decodes it.
            JsonReader(InputStreamReader(ByteArrayInputStream(json.toByteArray(Charsets.UTF_8)))).use { reader ->
                Gson().fromJson<CompetitionFavorite>(reader, CompetitionFavorite::class.java)
            }
        } catch (e: Exception) {
            store.log("unable to retrieve state for key: $key - cause: ${e.message}")
            null
        }
    }
    
    /**
     * Reads the stored team favorites, or null when they can't be read
     */
    internal suspend fun getStoredTeamFavorites(): TeamFavorite? {
        val store = appPrefDataStore
        val key = favoriteTeamKey
        return try {
            val json = store.readString(key)
            JsonReader(InputStreamReader(ByteArrayInputStream(json.toByteArray(Charsets.UTF_8)))).use { reader ->
                Gson().fromJson<TeamFavorite>(reader, TeamFavorite::class.java)
            }
        } catch (e: Exception) {
            store.log("unable to retrieve state for key: $key - cause: ${e.message}")
            null
        }
    }
    
    /**
     * The list is replaced only after a successful read. When the read yields null, the current
     * list contents stay as they were.
     */
    internal suspend fun loadAllFavoriteTeams() {
        getStoredTeamFavorites()?.let { teamFavorite ->
            favoriteTeamsList.clear()
            favoriteTeamsList.addAll(teamFavorite.favoriteItems)
        }
    }
    
    internal suspend fun loadAllFavoriteCompetitions() {
        getStoredCompetitionFavorites()?.let { competitionFavorite ->
            favoriteCompetitionsList.clear()
            favoriteCompetitionsList.addAll(competitionFavorite.favoriteItems)
        }
    }
    
    /**
     * Only items with a blank name are looked up. Each lookup gets an updater holding the whole
     * favorite object, so the name is filled in by that updater, not here.
     */
    internal suspend fun migrateToNewCompetitionFavoriteItem() {
        getStoredCompetitionFavorites()?.let { competitionFavorite ->
            val items =
                competitionFavorite.favoriteItems.asSequence()
                    .filter { item -> item.competitionName.isBlank() }.toList()
            
            // This return leaves the whole function, since let is inline.
            if (items.isEmpty()) return
            
            items.forEach { item ->
                competitionRepository.getCompetitionItem(
                    competitionID = item.competitionID,
                    CompetitionFavoriteNameUpdater(competitionFavorite)
                )
            }
        }
    }
    
    internal suspend fun migrateToNewTeamFavoriteItem() {
        getStoredTeamFavorites()?.let { team ->
            val filterTeamItems =
                team.favoriteItems.asSequence().filter { item -> item.teamName.isBlank() }
                    .toList()
            
            if (filterTeamItems.isEmpty()) return
            
            // Each nameless item is first looked up in the team repository. If that fails, or no
            // favorite matches the stored id, the team detail is fetched and the updater fills in
            // the name.
            filterTeamItems.forEach { item ->
                val storedTeam = teamRepository.getTeam(id = item.teamID)
                val teamFavoriteItem = storedTeam?.let {
                    team.favoriteItems.asSequence().filter { teamFavoriteItem ->
                        teamFavoriteItem.teamID == storedTeam.id
                    }.firstOrNull()
                }
                
                if (storedTeam == null || teamFavoriteItem == null) {
                    teamRepository.getTeamDetail(
                        item.teamID,
                        response = TeamFavoriteNameUpdater(
                            team,
                            this@FavoriteModule
                        )
                    )
                } else {
                    teamFavoriteItem.teamName = storedTeam.name
                    // The whole TeamFavorite is saved once per resolved item, so n nameless items
                    // launch n saves of the same object.
                    storeFavoriteTeams(teamFavorite = team)
                }
            }
            
        }
    }
}
