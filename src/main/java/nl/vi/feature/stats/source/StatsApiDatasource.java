/*
 * Supplies the operations for a stats data source whose reads return Void, built on a content
 * ApiService and a Firebase JSON service. Only the match, competition and match calendar getters
 * return operations: matches and the calendar use the Firebase service, and competitions use the
 * content API. Each of these three getters builds a new instance on every call, and every other
 * getter returns null. start and stop do nothing.
 */
package nl.vi.feature.stats.source;

import javax.inject.Inject;
import javax.inject.Named;

import nl.vi.feature.stats.source.operation.careeritem.CareerItemOperation;
import nl.vi.feature.stats.source.operation.competition.CompetitionApiOperation;
import nl.vi.feature.stats.source.operation.competition.CompetitionOperation;
import nl.vi.feature.stats.source.operation.lineup.LineupOperation;
import nl.vi.feature.stats.source.operation.livematch.LiveMatchOperation;
import nl.vi.feature.stats.source.operation.match.MatchApiOperation;
import nl.vi.feature.stats.source.operation.match.MatchOperation;
import nl.vi.feature.stats.source.operation.matchcalendar.MatchCalendarApiOperation;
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
import nl.vi.shared.network.ApiService;
import nl.vi.shared.network.FirebaseJsonService;

/**
 * With ResponseType set to Void, read methods can only return null, so data has to reach callers
 * another way, such as the callbacks passed in.
 */
public class StatsApiDatasource extends BaseStatsDataSource<Void> {

    /**
     * Content API service, used only to build the competition operation.
     */
    private final ApiService mApi;
    /**
     * Firebase JSON service, shared by the match and match calendar operations.
     */
    private final FirebaseJsonService mFirebaseApi;

    @Inject
    public StatsApiDatasource(@Named("CONTENT_API_SERVICE") ApiService api,
                              @Named("FIREBASE_API_SERVICE") FirebaseJsonService firebaseJsonService) {
        mApi = api;
        mFirebaseApi = firebaseJsonService;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    @Override
    MatchOperation<Void> getMatchOperation() {
        // A new operation object is made for every match request, so no operation instance is kept
        // between calls at this level.
        return new MatchApiOperation(mFirebaseApi);
    }

    @Override
    TeamOperation<Void> getTeamOperation() {
        return null;
    }

    @Override
    CompetitionOperation<Void> getCompetitionOperation() {
        return new CompetitionApiOperation(mApi);
    }

    @Override
    TournamentOperation<Void> getTournamentOperation() {
        return null;
    }

    @Override
    MatchEventOperation<Void> getMatchEventsOperation() {
        return null;
    }

    @Override
    LineupOperation<Void> getLineupOperation() {
        return null;
    }

    @Override
    PlayerOperation<Void> getPlayerOperation() {
        return null;
    }

    @Override
    CareerItemOperation<Void> getCareerItemOperation() {
        return null;
    }

    @Override
    MembershipOperation<Void> getMembershipOperation() {
        return null;
    }

    @Override
    RankingsOperation<Void> getRankingsOperation() {
        return null;
    }

    @Override
    TeamInfoOperation<Void> getTeamInfoOperation() {
        return null;
    }

    @Override
    SelectionOperation<Void> getSelectionOperation() {
        return null;
    }

    @Override
    StandingOperation<Void> getStandingsOperation() {
        return null;
    }

    @Override
    LiveMatchOperation<Void> getLiveMatchOperation() {
        return null;
    }

    @Override
    MatchCalendarOperation<Void> getMatchCalendarOperation() {
        // Calendar reads, like match reads, go through the Firebase service.
        return new MatchCalendarApiOperation(mFirebaseApi);
    }
}
