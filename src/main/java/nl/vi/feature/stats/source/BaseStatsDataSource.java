/*
 * Implements every StatsDataSource request by handing it to one of fifteen operation objects, each
 * fetched from an abstract getter that a subclass supplies. Read methods return the operation's
 * ResponseType result unchanged, store methods pass one item to saveItem or a list to
 * saveItemsList, and toggles and competition section calls go to dedicated methods on the match,
 * team or competition operation. The class keeps no state of its own; each request calls its
 * getter again, so what a subclass returns there, including whether it builds a new operation on
 * each call, decides where data is read from and written to.
 */
package nl.vi.feature.stats.source;

import java.util.List;

import nl.vi.feature.stats.source.operation.careeritem.CareerItemOperation;
import nl.vi.feature.stats.source.operation.competition.CompetitionOperation;
import nl.vi.feature.stats.source.operation.lineup.LineupOperation;
import nl.vi.feature.stats.source.operation.livematch.LiveMatchOperation;
import nl.vi.feature.stats.source.operation.match.MatchOperation;
import nl.vi.feature.stats.source.operation.matchcalendar.MatchCalendarOperation;
import nl.vi.feature.stats.source.operation.matchevent.MatchEventOperation;
import nl.vi.feature.stats.source.operation.membership.MembershipOperation;
import nl.vi.feature.stats.source.operation.player.PlayerOperation;
import nl.vi.feature.stats.source.operation.rankings.RankingsOperation;
import nl.vi.feature.stats.source.operation.selection.SelectionOperation;
import nl.vi.feature.stats.source.operation.standings.StandingOperation;
import nl.vi.feature.stats.source.operation.team.TeamOperation;
import nl.vi.feature.stats.source.operation.teaminfo.TeamInfoOperation;
import nl.vi.feature.stats.source.operation.tournament.TournamentOperation;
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

abstract class BaseStatsDataSource<ResponseType> implements StatsDataSource<ResponseType> {

    /**
     * Backs all match reads, match stores and the favorite and notification toggles for matches;
     * it is called once for each such request.
     */
    abstract MatchOperation<ResponseType> getMatchOperation();

    /**
     * Backs the single team read, tournament team reads and stores, team stores and the favorite
     * team toggle.
     */
    abstract TeamOperation<ResponseType> getTeamOperation();

    /**
     * Backs single and listed competition reads, competition stores, the favorite toggle and the
     * per-competition sections.
     */
    abstract CompetitionOperation<ResponseType> getCompetitionOperation();

    /**
     * The tournament, match event, lineup, player, career item, membership, rankings, team info,
     * selection, standings and match calendar getters each back one entity type: a read through
     * getAll with its request args, plus saveItem and saveItemsList for stores.
     */
    abstract TournamentOperation<ResponseType> getTournamentOperation();

    abstract MatchEventOperation<ResponseType> getMatchEventsOperation();

    abstract LineupOperation<ResponseType> getLineupOperation();

    abstract PlayerOperation<ResponseType> getPlayerOperation();

    abstract CareerItemOperation<ResponseType> getCareerItemOperation();

    abstract MembershipOperation<ResponseType> getMembershipOperation();

    abstract RankingsOperation<ResponseType> getRankingsOperation();

    abstract TeamInfoOperation<ResponseType> getTeamInfoOperation();

    abstract SelectionOperation<ResponseType> getSelectionOperation();

    abstract StandingOperation<ResponseType> getStandingsOperation();

    abstract LiveMatchOperation<ResponseType> getLiveMatchOperation();

    abstract MatchCalendarOperation<ResponseType> getMatchCalendarOperation();

    @Override
    public ResponseType getMatchesByDay(FirebaseListDataCallback<Match> firebaseListDataCallback, long timestamp) {
        return getMatchOperation().getMatchesByDay(firebaseListDataCallback, timestamp);
    }

    @Override
    public ResponseType getLiveMatches(FirebaseListDataCallback<Match> firebaseListDataCallback,
                                       boolean favoritesOnly) {
        // favoritesOnly is forwarded as is, so any filtering by favorites happens inside the match
        // operation.
        return getMatchOperation().getLiveMatches(firebaseListDataCallback, favoritesOnly);
    }

    @Override
    public ResponseType getMyLiveMatches(FirebaseListDataCallback<Match> firebaseListDataCallback) {
        // Unlike getLiveMatches, this takes no flag and relies on a separate method of the match
        // operation.
        return getMatchOperation().getMyLiveMatches(firebaseListDataCallback);
    }

    @Override
    public ResponseType getMatchesRange(ArgsMatchRange requestArgs) {
        // Range queries use the match operation's generic getAll, with all their parameters packed
        // into one ArgsMatchRange rather than passed separately.
        return getMatchOperation().getAll(requestArgs);
    }

    @Override
    public ResponseType getMatchesForTournament(String tournamentId,
                                                FirebaseListDataCallback<Match> firebaseListDataCallback) {
        return getMatchOperation().getMatchesForTournament(tournamentId, firebaseListDataCallback);
    }

    @Override
    public ResponseType getMatchesForIds(List<String> ids,
                                         FirebaseListDataCallback<Match> firebaseListDataCallback) {
        // The id list reaches the operation unchanged; empty lists or repeated ids are left to the
        // operation to handle.
        return getMatchOperation().getMatchesForIds(ids, firebaseListDataCallback);
    }

    @Override
    public ResponseType getMatchesForTeam(String teamId,
                                          FirebaseListDataCallback<Match> firebaseListDataCallback) {
        return getMatchOperation().getMatchesForTeam(teamId, firebaseListDataCallback);
    }

    @Override
    public ResponseType getMatch(String matchId,
                                 FirebaseObjectDataCallback<Match> firebaseObjectDataCallback) {
        return getMatchOperation().getMatch(matchId, firebaseObjectDataCallback);
    }

    @Override
    public ResponseType getTeam(String teamId, FirebaseObjectDataCallback<Team> firebaseObjectDataCallback) {
        // Single lookups pass an id and an object callback, while list reads pass a list callback;
        // the operation answers through whichever callback it is given.
        return getTeamOperation().getTeam(teamId, firebaseObjectDataCallback);
    }

    @Override
    public ResponseType getTournamentTeams(String tournamentId,
                                           FirebaseListDataCallback<Team> firebaseListDataCallback) {
        return getTeamOperation().getTournamentTeams(tournamentId, firebaseListDataCallback);
    }

    @Override
    public void storeTournamentTeams(String tournamentId, List<TournamentTeam> tournamentTeams) {
        // Tournament team lists are stored by the team operation under the given tournament id,
        // not by the tournament operation.
        getTeamOperation().storeTournamentTeams(tournamentId, tournamentTeams);
    }

    @Override
    public void storeMatches(List<Match> matches) {
        // Lists go to saveItemsList and single items to saveItem, the split that every store
        // method below follows.
        getMatchOperation().saveItemsList(matches);
    }

    @Override
    public void storeMatch(Match match) {
        getMatchOperation().saveItem(match);
    }

    @Override
    public void toggleFavoriteMatch(String matchId, boolean pin) {
        // The match favorite and notification flags are set through the match operation for one id
        // or a list of ids, with the boolean passed through unchanged.
        getMatchOperation().toggleFavoriteMatch(matchId, pin);
    }

    @Override
    public void toggleFavoriteMatches(List<String> matchIds, boolean pin) {
        getMatchOperation().toggleFavoriteMatches(matchIds, pin);
    }

    @Override
    public void toggleMatchNotifications(String matchId, boolean enable) {
        getMatchOperation().toggleMatchNotifications(matchId, enable);
    }

    @Override
    public void toggleMatchesNotifications(List<String> matchIds, boolean enable) {
        getMatchOperation().toggleMatchesNotifications(matchIds, enable);
    }

    @Override
    public void storeTeam(Team team) {
        getTeamOperation().saveItem(team);
    }

    @Override
    public void toggleFavoriteTeam(String teamId, boolean toggle) {
        // The team favorite flag goes to the team operation with the boolean unchanged, matching
        // the match and competition toggles.
        getTeamOperation().toggleFavoriteTeam(teamId, toggle);
    }

    public ResponseType getCompetition(String competitionId,
                                       FirebaseObjectDataCallback<Competition> firebaseObjectDataCallback) {
        // A single competition is looked up by id and answered through the object callback given
        // to the competition operation.
        return getCompetitionOperation().getCompetition(competitionId, firebaseObjectDataCallback);
    }

    @Override
    public ResponseType getCompetitions(ArgsListCallback<Competition> firebaseListDataCallback) {
        // Competitions are listed through getAll with ArgsListCallback as the request args, unlike
        // the ArgsListForId reads used for tournaments and the other list types below.
        return getCompetitionOperation().getAll(firebaseListDataCallback);
    }

    @Override
    public void storeCompetitions(List<Competition> competitions) {
        getCompetitionOperation().saveItemsList(competitions);
    }

    @Override
    public void storeCompetition(Competition competition) {
        getCompetitionOperation().saveItem(competition);
    }

    @Override
    public void toggleFavoriteCompetition(String competitionId, boolean toggle) {
        getCompetitionOperation().toggleFavoriteCompetition(competitionId, toggle);
    }

    @Override
    public ResponseType getTournaments(ArgsListForId<Tournament> requestArgs) {
        return getTournamentOperation().getAll(requestArgs);
    }

    @Override
    public void storeTournaments(List<Tournament> tournaments) {
        getTournamentOperation().saveItemsList(tournaments);
    }

    @Override
    public void storeTournament(Tournament tournament) {
        getTournamentOperation().saveItem(tournament);
    }

    @Override
    public void storeTeams(List<Team> teams) {
        // Team lists are stored through the same team operation as storeTeam.
        getTeamOperation().saveItemsList(teams);
    }

    @Override
    public ResponseType getMatchEvents(ArgsListForId<MatchEvent> requestArgs) {
        return getMatchEventsOperation().getAll(requestArgs);
    }

    @Override
    public void storeMatchEvent(MatchEvent matchEvent) {
        getMatchEventsOperation().saveItem(matchEvent);
    }

    @Override
    public void storeMatchEvents(List<MatchEvent> matchEvents) {
        getMatchEventsOperation().saveItemsList(matchEvents);
    }

    @Override
    public ResponseType getLineups(ArgsListForId<Lineup> requestArgs) {
        return getLineupOperation().getAll(requestArgs);
    }

    @Override
    public void storeLineup(Lineup lineup) {
        getLineupOperation().saveItem(lineup);
    }

    @Override
    public void storeLineups(List<Lineup> lineups) {
        getLineupOperation().saveItemsList(lineups);
    }

    @Override
    public ResponseType getPlayer(ArgsObjectById<Player> requestArgs) {
        // A single player is read through getAll as well, but with ArgsObjectById as the request
        // args instead of an id-based list argument.
        return getPlayerOperation().getAll(requestArgs);
    }

    @Override
    public void storePlayer(Player player) {
        getPlayerOperation().saveItem(player);
    }

    @Override
    public void storePlayers(List<Player> players) {
        getPlayerOperation().saveItemsList(players);
    }

    @Override
    public ResponseType getCareerItems(ArgsListForId<CareerItem> requestArgs) {
        // Career items and memberships each have their own operation, so reads and stores for one
        // never pass through the other.
        return getCareerItemOperation().getAll(requestArgs);
    }

    @Override
    public ResponseType getMemberships(ArgsListForId<Membership> requestArgs) {
        return getMembershipOperation().getAll(requestArgs);
    }

    @Override
    public void storeMembership(Membership membership) {
        getMembershipOperation().saveItem(membership);
    }

    @Override
    public void storeMemberships(List<Membership> memberships) {
        getMembershipOperation().saveItemsList(memberships);
    }

    @Override
    public void storeCareerItem(CareerItem careerItem) {
        getCareerItemOperation().saveItem(careerItem);
    }

    @Override
    public void storeCareerItems(List<CareerItem> careerItems) {
        getCareerItemOperation().saveItemsList(careerItems);
    }

    @Override
    public ResponseType getRankings(ArgsListForId<Ranking> requestArgs) {
        return getRankingsOperation().getAll(requestArgs);
    }

    @Override
    public void storeRanking(Ranking ranking) {
        getRankingsOperation().saveItem(ranking);

    }

    @Override
    public void storeRankings(List<Ranking> rankings) {
        getRankingsOperation().saveItemsList(rankings);
    }

    @Override
    public ResponseType getTeamInfos(ArgsListForId<TeamInfo> requestArgs) {
        return getTeamInfoOperation().getAll(requestArgs);
    }

    @Override
    public void storeTeamInfo(TeamInfo teamInfo) {
        getTeamInfoOperation().saveItem(teamInfo);
    }

    @Override
    public void storeTeamInfos(List<TeamInfo> teamInfos) {
        getTeamInfoOperation().saveItemsList(teamInfos);
    }

    @Override
    public ResponseType getSelection(ArgsListForId<Selection> requestArgs) {
        return getSelectionOperation().getAll(requestArgs);
    }

    @Override
    public void storeSelection(Selection selection) {
        getSelectionOperation().saveItem(selection);
    }

    @Override
    public void storeSelections(List<Selection> selections) {
        getSelectionOperation().saveItemsList(selections);
    }

    @Override
    public ResponseType getStandings(ArgsListForId<Standing> requestArgs) {
        return getStandingsOperation().getAll(requestArgs);
    }

    @Override
    public void storeStanding(Standing standing) {
        getStandingsOperation().saveItem(standing);
    }

    @Override
    public void storeStandings(List<Standing> standings) {
        getStandingsOperation().saveItemsList(standings);
    }

    @Override
    public ResponseType getMatchCalendarForRange(ArgsTimestamp<MatchCalendar> requestArgs) {
        // Calendar entries are read through getAll with ArgsTimestamp; whatever time range the
        // args carry is interpreted by the calendar operation.
        return getMatchCalendarOperation().getAll(requestArgs);
    }

    @Override
    public void storeMatchCalendarItem(MatchCalendar matchCalendar) {
        getMatchCalendarOperation().saveItem(matchCalendar);
    }

    @Override
    public void storeMatchCalendarList(List<MatchCalendar> matchCalendars) {
        getMatchCalendarOperation().saveItemsList(matchCalendars);
    }

    @Override
    public ResponseType getCompetitionSections(String competitionId, FirebaseListDataCallback<CompetitionSection> listDataCallback) {
        // Competition sections are read and stored per competition id through the competition
        // operation, kept apart from the competition objects themselves.
        return getCompetitionOperation().getCompetitionSections(competitionId, listDataCallback);
    }

    @Override
    public void storeCompetitionSections(String competitionId, List<CompetitionSection> competitionSections) {
        // Sections are stored under the given competition id; how an already stored set is
        // replaced is decided by the competition operation.
        getCompetitionOperation().storeCompetitionSections(competitionId, competitionSections);
    }
}
