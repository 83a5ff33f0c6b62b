package nl.vi.feature.stats.source.operation.match;

import java.util.List;

import nl.vi.model.db.Match;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsMatchRange;

/**
 * Operation responsible for executing {@link Match} related queries and save operations.
 */
 public interface MatchOperation<RT> extends BaseOperation<Match, ArgsMatchRange, RT> {

    /**
     * Queries all live {@link Match}es, depending on the repository result type
     *
     * @param callback Callback on which the result is given back
     * @param onlyMy   When true the result may be restricted to the user's selected competitions
     * @return Value depending on the repository
     */
    RT getLiveMatches(FirebaseListDataCallback<Match> callback, boolean onlyMy);

    /**
     * Queries for all matches of a given {@param day}, depending on the repository result type
     *
     * @param callback Callback on which the result is given back
     * @param day      Timestamp for the required day.
     * @return Value depending on the repository
     */
    RT getMatchesByDay(FirebaseListDataCallback<Match> callback, long day);

    /**
     * Queries for all my matches, depending on the repository result type
     *
     * @param callback Callback on which the result is given back
     * @return Value depending on the repository
     */
    RT getMyLiveMatches(FirebaseListDataCallback<Match> callback);

    /**
     * Queries for all matches from the given {@param tournamentId}, depending on the repository result type
     *
     * @param callback Callback on which the result is given back
     * @param tournamentId Tournament id of which to get all matches
     * @return Value depending on the repository
     */
    RT getMatchesForTournament(String tournamentId, FirebaseListDataCallback<Match> callback);

    /**
     * Queries for all matches for the given {@param ids}, depending on the repository result type
     *
     * @param callback Callback on which the result is given back
     * @param ids All the Match ids to load
     * @return Value depending on the repository
     */
    RT getMatchesForIds(List<String> ids, FirebaseListDataCallback<Match> callback);

    /**
     * Queries for all matches for the given team, depending on the repository result type
     *
     * @param callback Callback on which the result is given back
     * @param teamId Team id of which to get all matches
     * @return Value depending on the repository
     */
    RT getMatchesForTeam(String teamId, FirebaseListDataCallback<Match> callback);

    /**
     * Queries for a single match given by the {@param matchId}, depending on the repository result type
     *
     * @param callback Callback on which the result is given back
     * @param matchId The match id
     * @return Value depending on the repository
     */
    RT getMatch(String matchId, FirebaseObjectDataCallback<Match> callback);

    /**
     * Toggles the favorite state of a given match
     *
     * @param matchId  The id of the match which will be toggled
     * @param favorite True when the match should be marked as favorite, false when unfavorite
     */
    void toggleFavoriteMatch(String matchId, boolean favorite);

    /**
     * Toggles the favorite state of a list of given matches
     *
     * @param matchIds  The id of the matches which will be toggled
     * @param favorite True when the match should be marked as favorite, false when unfavorite
     */
    void toggleFavoriteMatches(List<String> matchIds, boolean favorite);

    /**
     * Sets the notification state for a given match
     *
     * @param matchId  The id of the match which will be toggled
     * @param enabled Whether notifications are enabled for the match
     */
    void toggleMatchNotifications(String matchId, boolean enabled);

    /**
     * Sets the notification state for a list of given matches
     *
     * @param matchIds  The id of the matches which will be toggled
     * @param enabled Whether notifications are enabled for the matches
     */
    void toggleMatchesNotifications(List<String> matchIds, boolean enabled);

}
