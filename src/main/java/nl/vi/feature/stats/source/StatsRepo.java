/*
 * StatsRepo joins three stats sources: a local database, a Firebase source and an API source. Most
 * getters start a Firebase request and return a database loader for the same data; the Firebase
 * request gets a wrapper callback that is handed this repo, and the loader gets the caller's
 * callback. The fetch methods query only the API, and the plain get methods for live matches, a
 * match calendar, a competition and competition sections read only the database. The store methods
 * write to the database alone. The toggle methods change a favorite or notification flag in the
 * database and also update the subscription registries, FcmHelper topics and tracking events, so
 * callers should go through them rather than the database.
 */
package nl.vi.feature.stats.source;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.feature.stats.source.callback.CareerItemsListDataCallback;
import nl.vi.feature.stats.source.callback.CompetitionListDataCallback;
import nl.vi.feature.stats.source.callback.LineupListDataCallback;
import nl.vi.feature.stats.source.callback.MatchCalendarListCallback;
import nl.vi.feature.stats.source.callback.MatchEventListDataCallback;
import nl.vi.feature.stats.source.callback.MatchItemDataCallback;
import nl.vi.feature.stats.source.callback.MatchListDataCallback;
import nl.vi.feature.stats.source.callback.MembershipListDataCallback;
import nl.vi.feature.stats.source.callback.PlayerItemDataCallback;
import nl.vi.feature.stats.source.callback.RankingsListDataCallback;
import nl.vi.feature.stats.source.callback.SelectionListDataCallback;
import nl.vi.feature.stats.source.callback.StandingsListDataCallback;
import nl.vi.feature.stats.source.callback.TeamInfoListDataCallback;
import nl.vi.feature.stats.source.callback.TeamItemDataCallback;
import nl.vi.feature.stats.source.callback.TeamListDataCallback;
import nl.vi.feature.stats.source.callback.TournamentListDataCallback;
import nl.vi.model.ElriFenSubscriptions;
import nl.vi.model.ICompetition;
import nl.vi.model.IMatch;
import nl.vi.model.ITeam;
import nl.vi.model.TeamSubscriptions;
import nl.vi.model.cursor.loader.MatchCursorLoader;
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
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TrackingManager;

public class StatsRepo {

    /**
     * Holds local rows and builds the Loader<Cursor> objects returned to callers.
     */
    private StatsDatabaseDatasource mDatabase;
    /**
     * Remote source. Its listeners are started and stopped only through start() and stop().
     */
    private StatsFirebaseDatasource mFirebase;
    /**
     * Used only by the fetch methods: match ranges, the match calendar and competition sections.
     */
    private StatsApiDatasource mApi;

    @Inject
    public StatsRepo(StatsDatabaseDatasource database, StatsFirebaseDatasource firebase, StatsApiDatasource api){
        this.mDatabase = database;
        this.mFirebase = firebase;
        this.mApi = api;
    }

    // Observers

    public void observeMatches(FirebaseListDataCallback<Match> callback) {
        // Three requests are made, one each for the start of tomorrow, today and yesterday. Each
        // gets its own wrapper, but all of them report to the same caller callback, so results for
        // the three days arrive through it in whatever order they complete.
        mFirebase.getMatchesByDay(new MatchListDataCallback(this, callback), DateUtil.getStartDay(DateUtil.getTomorrow()));
        mFirebase.getMatchesByDay(new MatchListDataCallback(this, callback), DateUtil.getStartDay(DateUtil.getNow()));
        mFirebase.getMatchesByDay(new MatchListDataCallback(this, callback), DateUtil.getStartDay(DateUtil.getYesterday()));
    }

    //Matches

    public void fetchLiveMatches(FirebaseListDataCallback<Match> callback) {
        mFirebase.getLiveMatches(new MatchListDataCallback(this, callback), true);
    }

    /**
     * Reads only the database and registers no remote request. Pair it with fetchLiveMatches to
     * refresh from Firebase.
     */
    public Loader<Cursor> getLiveMatches(FirebaseListDataCallback<Match> callback) {
        return mDatabase.getLiveMatches(callback, true);
    }

    public void fetchMatchesAfter(long startTime, long endTime, long since, int limit, FirebaseListDataCallback<Match> callback) {
        // Only the API is queried. The matching local rows come from getMatchesAfter with the same
        // arguments.
        mApi.getMatchesRange(new ArgsMatchRange(new MatchListDataCallback(this, callback), startTime, endTime, since, true, limit, true));
    }

    public MatchCursorLoader getMatchesAfter(long startTime, long endTime, long since, int limit, FirebaseListDataCallback<Match> callback) {
        // Database only, with the caller's callback unwrapped. The cast assumes the database
        // source returns a MatchCursorLoader for a range query; any other loader type would throw
        // ClassCastException here.
        return (MatchCursorLoader) mDatabase.getMatchesRange(new ArgsMatchRange(callback, startTime, endTime, since, true, limit, true));
    }

    public MatchCursorLoader getMatchesBefore(long startTime, long endTime, long since, int limit, FirebaseListDataCallback<Match> callback) {
        // The fifth argument is false here and true in the after variants, and that is the only
        // difference between the two ranges. Unlike getMatchesAfter, this one also queries
        // Firebase itself.
        mFirebase.getMatchesRange(new ArgsMatchRange(new MatchListDataCallback(this, callback), startTime, endTime, since, false, limit, true));

        return (MatchCursorLoader) mDatabase.getMatchesRange(new ArgsMatchRange(callback, startTime, endTime, since, false, limit, true));
    }

    public Loader<Cursor> getMatchesForTournament(String tournamentId, FirebaseListDataCallback<Match> callback) {
        mFirebase.getMatchesForTournament(tournamentId, new MatchListDataCallback(this, callback));

        return mDatabase.getMatchesForTournament(tournamentId, callback);
    }

    public Loader<Cursor> getMatchesForIds(List<String> matchIds, FirebaseListDataCallback<Match> callback) {
        mFirebase.getMatchesForIds(matchIds, new MatchListDataCallback(this, callback));

        return mDatabase.getMatchesForIds(matchIds, callback);
    }

    public Loader<Cursor> getMatchesForTeam(String teamId, FirebaseListDataCallback<Match> callback) {
        mFirebase.getMatchesForTeam(teamId, new MatchListDataCallback(this, callback));

        return mDatabase.getMatchesForTeam(teamId, callback);
    }

    public Loader<Cursor> getMatch(String matchId, FirebaseObjectDataCallback<Match> callback) {
        // The item wrapper is given matchId as well as the callback, unlike the list wrappers,
        // which get only the repo and the callback.
        mFirebase.getMatch(matchId, new MatchItemDataCallback(this, matchId, callback));

        return mDatabase.getMatch(matchId, callback);
    }

    public void fetchMatchCalendarForRange(long timestamp, FirebaseListDataCallback<MatchCalendar> callback) {
        // Database-backed counterpart is getMatchCalendarForRange, which takes the same timestamp.
        mApi.getMatchCalendarForRange(new ArgsTimestamp<>(new MatchCalendarListCallback(this, callback), timestamp));
    }

    public Loader<Cursor> getMatchCalendarForRange(long timestamp, FirebaseListDataCallback<MatchCalendar> callback) {
        return mDatabase.getMatchCalendarForRange(new ArgsTimestamp<>(callback, timestamp));
    }

    public void storeMatches(List<Match> matches) {
        // No null check here, unlike storeMatch; the list is passed to the database as given.
        mDatabase.storeMatches(matches);
    }

    public void storeMatch(Match match) {
        if (match != null) {
            mDatabase.storeMatch(match);
        }
    }

    /**
     * The database flag is written before the topic subscription changes. A null match fails on
     * getId before anything changes.
     */
    public void toggleMatchNotifications(IMatch match, boolean notifyChangeInMatch) {
        mDatabase.toggleMatchNotifications(match.getId(), notifyChangeInMatch);

        // topic type 4: match
        if (notifyChangeInMatch) {
            FcmHelper.subscribe(4, null, match);
        } else {
            FcmHelper.unsubscribe(4, null, match);
        }
    }
    /**
     * All ids are collected first so the database is updated in one call, and only then is each
     * match subscribed to or unsubscribed from its topic. An empty list still reaches the database
     * call with no ids.
     */
    public void toggleMatchesNotifications(List<IMatch> matches, boolean notifyChangeInMatch) {
        ArrayList<String> matchIds = new ArrayList<>();
        for (IMatch match : matches) matchIds.add(match.getId());
        mDatabase.toggleMatchesNotifications(matchIds, notifyChangeInMatch);

        for (IMatch match : matches) {
            if (notifyChangeInMatch) {
                FcmHelper.subscribe(4, null, match);
            } else {
                FcmHelper.unsubscribe(4, null, match);
            }
        }
    }

    /**
     * Unfavoriting also turns notifications off through toggleMatchNotifications, so a match that
     * is no longer a favorite keeps no FcmHelper topic and no notify flag. Favoriting does not
     * turn notifications on.
     */
    public void toggleFavoriteMatch(IMatch match, boolean isFavorite) {
        mDatabase.toggleFavoriteMatch(match.getId(), isFavorite);

        if (!isFavorite) {
            toggleMatchNotifications(match, false);
        }

        if (isFavorite) {
            ElriFenSubscriptions.get().putMatch(match);
        } else {
            ElriFenSubscriptions.get().removeMatch(match);
        }

        if (!isFavorite) {
            // A tracking event is sent only on unfavorite, keyed by match id. Favoriting sends
            // nothing.
            TrackingManager.sendEvent("unfavorite", "wedstrijd", "match", match.getId());
        }
    }

    /**
     * Bulk version of toggleFavoriteMatch with a different order: the ElriFenSubscriptions
     * registry and tracking events are updated per match inside the loop, then the database is
     * updated once, and notifications are cleared last for the whole list.
     */
    public void toggleFavoriteMatches(List<IMatch> matches, boolean isFavorite) {
        ArrayList<String> matchIds = new ArrayList<>();
        for (IMatch match : matches) {
            matchIds.add(match.getId());

            if (isFavorite) {
                ElriFenSubscriptions.get().putMatch(match);
            } else {
                ElriFenSubscriptions.get().removeMatch(match);
            }

            if (!isFavorite) {
                TrackingManager.sendEvent("unfavorite", "wedstrijd", "match", match.getId());
            }
        }

        mDatabase.toggleFavoriteMatches(matchIds, isFavorite);

        if (!isFavorite) {
            // Clears the notify flags and unsubscribes every match, matching what
            // toggleFavoriteMatch does for one match.
            toggleMatchesNotifications(matches, false);
        }
    }

    // Teams

    public Loader<Cursor> getTeam(String teamId, FirebaseObjectDataCallback<Team> callback) {
        // The item wrapper carries teamId, as the match item wrapper carries matchId.
        mFirebase.getTeam(teamId, new TeamItemDataCallback(this, teamId, callback));

        return mDatabase.getTeam(teamId, callback);
    }

    public void storeTeam(Team team) {
        if (team != null) {
            mDatabase.storeTeam(team);
        }
    }

    public void storeTeams(List<Team> teams) {
        mDatabase.storeTeams(teams);
    }

    /**
     * Builds one join row per team linking it to tournamentId. The row id is taken from
     * getUniqueId only after teamId and tournamentId are set. The teams themselves are stored
     * before the join rows.
     */
    public void storeTournamentTeams(String tournamentId, List<Team> teams) {
        ArrayList<TournamentTeam> tournamentTeams = new ArrayList<>();

        for (Team team : teams) {
            TournamentTeam tournamentTeam = new TournamentTeam();
            tournamentTeam.teamId = team.getId();
            tournamentTeam.tournamentId = tournamentId;
            tournamentTeam.id = tournamentTeam.getUniqueId();

            tournamentTeams.add(tournamentTeam);
        }

        mDatabase.storeTeams(teams);
        mDatabase.storeTournamentTeams(tournamentId, tournamentTeams);
    }

    /**
     * Favoriting adds the team to both subscription registries. Unfavoriting removes it from both,
     * drops its FcmHelper team topic, and then unfavorites every match found for the team.
     */
    public void toggleFavoriteTeam(ITeam team, boolean isFavorite) {
        mDatabase.toggleFavoriteTeam(team.getId(), isFavorite);

        if (isFavorite) {
            TeamSubscriptions.get().putTeam(team);
            ElriFenSubscriptions.get().putTeam(team);
        } else {
            TeamSubscriptions.get().removeTeam(team);
            ElriFenSubscriptions.get().removeTeam(team);
            // topic type 2: team
            FcmHelper.unsubscribe(2, team.getId(), null);

            // The match list is delivered through onDatasetLoaded, where all delivered matches are
            // unfavorited in bulk, which also clears their notifications. The other callback
            // methods do nothing, so single-match updates and load failures are ignored.
            getMatchesForTeam(team.getId(), new FirebaseListDataCallback<Match>() {
                @Override
                public void onDatasetLoaded(List<Match> items) {
                    ArrayList<IMatch> matches = new ArrayList<>(items);
                    toggleFavoriteMatches(matches, false);
                }

                @Override
                public void onChildAddedChanged(Match item, boolean isNewItem) {
                    // No implementation needed
                }

                @Override
                public void onChildRemoved(Match item) {
                    // No implementation needed
                }

                @Override
                public void onDataNotAvailable(Throwable throwable) {
                    // No implementation needed
                }

            });

        }

        if (!isFavorite) {
            // The tracking event uses the team name, not its id, unlike the match event.
            TrackingManager.sendEvent("unfavorite", "team", "team", team.getName());
        }
    }

    // Competitions

    public Loader<Cursor> getCompetition(String competitionId, FirebaseObjectDataCallback<Competition> callback) {
        // Database only; no remote request is made for a single competition.
        return mDatabase.getCompetition(competitionId, callback);
    }

    public Loader<Cursor> getCompetitions(FirebaseListDataCallback<Competition> callback) {
        mFirebase.getCompetitions(new ArgsListCallback<>(new CompetitionListDataCallback(this, callback)));

        return mDatabase.getCompetitions(new ArgsListCallback<>(callback));
    }

    public void storeCompetitions(List<Competition> competitions) {
        mDatabase.storeCompetitions(competitions);
    }

    public void storeCompetition(Competition competition) {
        mDatabase.storeCompetition(competition);
    }

    /**
     * The database flag and the ElriFenSubscriptions registry are both updated. No FcmHelper topic
     * is touched for competitions.
     */
    public void toggleFavoriteCompetition(ICompetition competition, boolean isFavorite) {
        mDatabase.toggleFavoriteCompetition(competition.getId(), isFavorite);

        if (isFavorite) {
            ElriFenSubscriptions.get().putCompetition(competition);
        } else {
            ElriFenSubscriptions.get().removeCompetition(competition);
        }

        if (!isFavorite) {
            TrackingManager.sendEvent("unfavorite", "competitie", "competition", competition.getName());
        }
    }

    // Tournaments

    public Loader<Cursor> getTournaments(String competitionId, FirebaseListDataCallback<Tournament> callback) {
        // The same args object, holding the wrapped TournamentListDataCallback, goes to both
        // Firebase and the database. The database loader therefore reports through the wrapper
        // rather than the caller's callback directly, unlike the other list getters.
        ArgsListForId args = new ArgsListForId<>(competitionId, new TournamentListDataCallback(this, callback));

        mFirebase.getTournaments(args);

        return mDatabase.getTournaments(args);
    }

    public Loader<Cursor> getTournamentTeams(String tournamentId, FirebaseListDataCallback<Team> callback) {
        // The team list wrapper also receives tournamentId.
        mFirebase.getTournamentTeams(tournamentId, new TeamListDataCallback(this, callback, tournamentId));

        return mDatabase.getTournamentTeams(tournamentId, callback);
    }

    public void storeTournaments(List<Tournament> tournaments) {
        mDatabase.storeTournaments(tournaments);
    }

    public void storeTournament(Tournament tournament) {
        mDatabase.storeTournament(tournament);
    }

    // Match Events

    public Loader<Cursor> getMatchEvents(String matchId, FirebaseListDataCallback<MatchEvent> callback) {
        // Firebase gets the wrapped callback and the database gets the raw one. Both args objects
        // carry the same matchId.
        mFirebase.getMatchEvents(new ArgsListForId<>(matchId, new MatchEventListDataCallback(this, callback)));

        return mDatabase.getMatchEvents(new ArgsListForId<>(matchId, callback));
    }

    public void storeMatchEvent(MatchEvent event) {
        mDatabase.storeMatchEvent(event);
    }

    public void storeMatchEvents(List<MatchEvent> events) {
        mDatabase.storeMatchEvents(events);
    }

    // Memberships

    public Loader<Cursor> getMemberships(String teamId, FirebaseListDataCallback<Membership> callback) {
        mFirebase.getMemberships(new ArgsListForId<>(teamId, new MembershipListDataCallback(this, callback)));

        return mDatabase.getMemberships(new ArgsListForId<>(teamId, callback));
    }

    public void storeMemberships(List<Membership> memberships) {
        mDatabase.storeMemberships(memberships);
    }

    public void storeMembership(Membership membership) {
        mDatabase.storeMembership(membership);
    }

    // Lineups

    public Loader<Cursor> getLineups(String matchId, FirebaseListDataCallback<Lineup> callback) {
        mFirebase.getLineups(new ArgsListForId<>(matchId, new LineupListDataCallback(this, callback)));

        return mDatabase.getLineups(new ArgsListForId<>(matchId, callback));
    }

    public void storeLineup(Lineup lineup) {
        mDatabase.storeLineup(lineup);
    }

    public void storeLineups(List<Lineup> lineups) {
        mDatabase.storeLineups(lineups);
    }

    // Selections

    public Loader<Cursor> getSelection(String tournamentId, FirebaseListDataCallback<Selection> callback) {
        mFirebase.getSelection(new ArgsListForId<>(tournamentId, new SelectionListDataCallback(this, callback)));

        return mDatabase.getSelection(new ArgsListForId<>(tournamentId, callback));
    }

    public void storeSelection(Selection selection) {
        mDatabase.storeSelection(selection);
    }

    public void storeSelections(List<Selection> selections) {
        mDatabase.storeSelections(selections);
    }

    // Players

    public Loader<Cursor> getPlayer(String playerId, FirebaseObjectDataCallback<Player> callback) {
        // The player item wrapper carries playerId.
        mFirebase.getPlayer(new ArgsObjectById<>(playerId, new PlayerItemDataCallback(this, playerId, callback)));

        return mDatabase.getPlayer(new ArgsObjectById<>(playerId, callback));
    }

    public void storePlayer(Player player) {
        mDatabase.storePlayer(player);
    }

    public void storePlayers(List<Player> players) {
        mDatabase.storePlayers(players);
    }

    // Rankings

    public Loader<Cursor> getRankings(String competitionId, FirebaseListDataCallback<Ranking> callback) {
        mFirebase.getRankings(new ArgsListForId<>(competitionId, new RankingsListDataCallback(this, callback)));

        return mDatabase.getRankings(new ArgsListForId<>(competitionId, callback));
    }

    public void storeRankings(List<Ranking> rankings) {
        mDatabase.storeRankings(rankings);
    }

    public void storeRanking(Ranking ranking) {
        mDatabase.storeRanking(ranking);
    }

    // Team Info

    public Loader<Cursor> getTeamInfo(String teamId, FirebaseListDataCallback<TeamInfo> callback) {
        mFirebase.getTeamInfos(new ArgsListForId<>(teamId, new TeamInfoListDataCallback(this, callback)));

        return mDatabase.getTeamInfos(new ArgsListForId<>(teamId, callback));
    }

    public void storeTeamInfos(List<TeamInfo> infos) {
        mDatabase.storeTeamInfos(infos);
    }

    public void storeTeamInfo(TeamInfo info) {
        mDatabase.storeTeamInfo(info);
    }

    // Career Items

    public Loader<Cursor> getCareerItems(String playerId, FirebaseListDataCallback<CareerItem> callback) {
        mFirebase.getCareerItems(new ArgsListForId<>(playerId, new CareerItemsListDataCallback(this, callback)));

        return mDatabase.getCareerItems(new ArgsListForId<>(playerId, callback));
    }

    public void storeCareerItem(CareerItem item) {
        mDatabase.storeCareerItem(item);
    }

    public void storeCareerItems(List<CareerItem> items) {
        mDatabase.storeCareerItems(items);
    }

    // Standings

    public Loader<Cursor> getStandings(String competitionId, FirebaseListDataCallback<Standing> callback) {
        mFirebase.getStandings(new ArgsListForId<>(competitionId, new StandingsListDataCallback(this, callback)));

        return mDatabase.getStandings(new ArgsListForId<>(competitionId, callback));
    }

    public void storeStanding(Standing standing) {
        mDatabase.storeStanding(standing);
    }

    public void storeStandings(List<Standing> standings) {
        mDatabase.storeStandings(standings);
    }

    public void storeMatchCalendarList(List<MatchCalendar> calendarList) {
        mDatabase.storeMatchCalendarList(calendarList);
    }

    public void storeMatchCalendarItem(MatchCalendar calendar) {
        mDatabase.storeMatchCalendarItem(calendar);
    }

    // Competition Sections

    public Loader<Cursor> getCompetitionSections(String view, FirebaseListDataCallback<CompetitionSection> callback) {
        // Reads only the rows stored for this view; fetchCompetitionSections is the method that
        // fills them.
        return mDatabase.getCompetitionSections(view, callback);
    }

    /**
     * The API result is handled here rather than through a wrapper class. Non-null items are
     * stored under the view, then handed to the caller. A null result, or a failure reported to
     * onDataNotAvailable, never reaches the caller's callback.
     */
    public void fetchCompetitionSections(final String view, final FirebaseListDataCallback<CompetitionSection> callback) {
        mApi.getCompetitionSections(view, new FirebaseListDataCallback<CompetitionSection>() {
			@Override
			public void onDatasetLoaded(List<CompetitionSection> items) {
				if (items != null) {
                    mDatabase.storeCompetitionSections(view, items);

                    // For the match_overview view only, the ids of the first section's
                    // competitions are saved as a comma-joined preference. For example, ids c1 and
                    // c2 are stored as "c1,c2". An empty list skips this, so the preference keeps
                    // its earlier value.
                    if (view.equals("match_overview") && !items.isEmpty()) {
                        ArrayList<String> competitionIds = new ArrayList<>();
                        for (Competition competition : items.get(0).competitions) {
                            competitionIds.add(competition.getId());
                        }
                        PrefUtils.setStringPref("match_sorting_competition_ids", TextUtils.join(",", competitionIds));
					}

                    // The caller's callback may be null, for example when this is used only to
                    // fill the database.
                    if (callback != null) {
                        callback.onDatasetLoaded(items);
                    }
				}
			}
			@Override
			public void onChildAddedChanged(CompetitionSection item, boolean isNewItem) {
                // No implementation needed
			}
			@Override
			public void onChildRemoved(CompetitionSection item) {
                // No implementation needed
			}
			@Override
			public void onDataNotAvailable(Throwable throwable) {
                // No implementation needed
			}
		});
    }

    /**
     * start and stop are a pair that only affect the Firebase source. The database and API sources
     * have no lifecycle here.
     */
    public void start() {
        mFirebase.start();
    }

    public void stop() {
        mFirebase.stop();
    }
}
