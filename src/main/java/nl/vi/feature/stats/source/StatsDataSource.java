/*
 * Declares the read and write contract for football statistics: tournaments, teams, players,
 * matches, competitions, standings, rankings, calendars and related records. Read methods take a
 * callback or an argument object and return the generic ResponseType. Store methods return
 * nothing, so a source can hand back a handle for its reads or nothing at all. The datasources in
 * this package extend BaseStatsDataSource with CursorLoader and Void as the type argument.
 * Favourite and notification flags for matches, teams and competitions are changed through toggle
 * methods, not through store calls.
 */
package nl.vi.feature.stats.source;

import java.util.List;

import nl.vi.model.db.CareerItem;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.Lineup;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchCalendar;
import nl.vi.model.db.MatchEvent;
import nl.vi.model.db.Membership;
import nl.vi.model.db.Player;
import nl.vi.model.db.Ranking;
import nl.vi.model.db.Selection;
import nl.vi.model.db.Standing;
import nl.vi.model.db.Team;
import nl.vi.model.db.TeamInfo;
import nl.vi.model.db.Tournament;
import nl.vi.model.db.TournamentTeam;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.query.args.ArgsListCallback;
import nl.vi.shared.helper.query.args.ArgsListForId;
import nl.vi.shared.helper.query.args.ArgsMatchRange;
import nl.vi.shared.helper.query.args.ArgsObjectById;
import nl.vi.shared.helper.query.args.ArgsTimestamp;

/**
 * An interface to get and store stats data
 */

public interface StatsDataSource<ResponseType> {


    void start();

    /**
     * Pairs with start(). Of the sources in this package, only StatsFirebaseDatasource does work
     * here, passing the call on to FirebaseHelper.onStop() when its helper is set.
     */
    void stop();

    ResponseType getTournaments(ArgsListForId<Tournament> args);

    /**
     * The read is keyed by tournament id and delivers Team objects, while the matching store call
     * below takes TournamentTeam records under the same id.
     */
    ResponseType getTournamentTeams(String tournamentId, FirebaseListDataCallback<Team> callback);

    void storeTournamentTeams(String tournamentId, List<TournamentTeam> teams);

    void storeTournament(Tournament tournament);

    void storeTournaments(List<Tournament> tournament);

    ResponseType getPlayer(ArgsObjectById<Player> args);

    void storePlayer(Player player);

    void storePlayers(List<Player> players);

    ResponseType getLiveMatches(FirebaseListDataCallback<Match> callback, boolean isUpdate);

    ResponseType getMyLiveMatches(FirebaseListDataCallback<Match> callback);

    ResponseType getMatchesByDay(FirebaseListDataCallback<Match> callback, long timestamp);

    ResponseType getTeam(String teamId, FirebaseObjectDataCallback<Team> callback);

    ResponseType getMatchesForIds(List<String> matchIds, FirebaseListDataCallback<Match> callback);

    void storeMatch(Match match);

    void storeMatches(List<Match> matches);

    void storeTeam(Team team);

    void storeTeams(List<Team> teams);

    ResponseType getCompetitions(ArgsListCallback<Competition> competitionArgsListCallback);

    void storeCompetitions(List<Competition> competitions);

    void storeCompetition(Competition competition);

    /**
     * The plural and singular toggles differ only in taking a list of ids or one id. Both carry a
     * single boolean, so a list call sets one value for all the ids it passes.
     */
    void toggleMatchesNotifications(List<String> matchIds, boolean notification);

    void toggleMatchNotifications(String matchId, boolean notification);

    void toggleFavoriteMatch(String matchId, boolean favorite);

    void toggleFavoriteMatches(List<String> matchIds, boolean favorite);

    void toggleFavoriteTeam(String matchId, boolean favorite);

    void toggleFavoriteCompetition(String competitionId, boolean favorite);

    ResponseType getMatch(String matchId, FirebaseObjectDataCallback<Match> callback);

    ResponseType getMatchEvents(ArgsListForId<MatchEvent> callback);

    ResponseType getLineups(ArgsListForId<Lineup> callback);

    ResponseType getCareerItems(ArgsListForId<CareerItem> callback);

    void storeMatchEvents(List<MatchEvent> matchEvents);

    void storeMatchEvent(MatchEvent matchEvent);

    void storeCareerItems(List<CareerItem> careerItems);

    void storeCareerItem(CareerItem careerItem);

    void storeLineups(List<Lineup> lineups);

    void storeLineup(Lineup lineup);

    ResponseType getStandings(ArgsListForId<Standing> callback);

    void storeStandings(List<Standing> standings);

    void storeStanding(Standing standing);

    /**
     * As with tournament teams, sections are read and stored under a parent id that is passed
     * separately from the records themselves.
     */
    ResponseType getCompetitionSections(String competitionId, FirebaseListDataCallback<CompetitionSection> argsListCallback);

    void storeCompetitionSections(String competitionId, List<CompetitionSection> competitionSections);

    /**
     * Unlike the list reads keyed by id, the calendar read takes an ArgsTimestamp argument, and
     * getMatchesRange below takes an ArgsMatchRange that has no type parameter.
     */
    ResponseType getMatchCalendarForRange(ArgsTimestamp<MatchCalendar> argsListCallback);

    void storeMatchCalendarItem(MatchCalendar matchCalendar);

    void storeMatchCalendarList(List<MatchCalendar> matchCalendarList);

    ResponseType getRankings(ArgsListForId<Ranking> argsListForId);

    void storeRankings(List<Ranking> rankings);

    void storeRanking(Ranking ranking);

    ResponseType getMatchesRange(ArgsMatchRange args);

    void storeSelections(List<Selection> selections);

    void storeSelection(Selection selection);

    ResponseType getSelection(ArgsListForId<Selection> selection);

    ResponseType getMatchesForTeam(String teamId, FirebaseListDataCallback<Match> callback);

    ResponseType getMatchesForTournament(String tournamentId, FirebaseListDataCallback<Match> callback);

    ResponseType getTeamInfos(ArgsListForId<TeamInfo> args);

    void storeTeamInfos(List<TeamInfo> infos);

    void storeTeamInfo(TeamInfo info);

    ResponseType getMemberships(ArgsListForId<Membership> args);

    void storeMemberships(List<Membership> memberships);

    void storeMembership(Membership membership);
}
