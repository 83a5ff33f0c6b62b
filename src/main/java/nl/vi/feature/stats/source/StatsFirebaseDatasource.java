/*
 * Backs the stats data source with Firebase. Every getXOperation override wraps the one injected
 * FirebaseHelper in a Firebase-specific operation. The generic type is Void, so reads can only
 * hand back null and must deliver results through their callbacks or argument objects. All
 * operations created here share that single helper and whatever state it keeps, and stop() passes
 * the stop signal to it once for all of them. Each getter returns a new operation object per call.
 */
package nl.vi.feature.stats.source;

import android.content.Context;

import javax.inject.Inject;

import nl.vi.feature.stats.source.operation.careeritem.CareerItemFirebaseOperation;
import nl.vi.feature.stats.source.operation.careeritem.CareerItemOperation;
import nl.vi.feature.stats.source.operation.competition.CompetitionFirebaseOperation;
import nl.vi.feature.stats.source.operation.competition.CompetitionOperation;
import nl.vi.feature.stats.source.operation.lineup.LineupFirebaseOperation;
import nl.vi.feature.stats.source.operation.lineup.LineupOperation;
import nl.vi.feature.stats.source.operation.livematch.LiveMatchFirebaseOperation;
import nl.vi.feature.stats.source.operation.livematch.LiveMatchOperation;
import nl.vi.feature.stats.source.operation.match.MatchFirebaseOperation;
import nl.vi.feature.stats.source.operation.match.MatchOperation;
import nl.vi.feature.stats.source.operation.matchcalendar.MatchCalendarFirebaseOperation;
import nl.vi.feature.stats.source.operation.matchcalendar.MatchCalendarOperation;
import nl.vi.feature.stats.source.operation.matchevent.MatchEventFirebaseOperation;
import nl.vi.feature.stats.source.operation.matchevent.MatchEventOperation;
import nl.vi.feature.stats.source.operation.membership.MembershipFirebaseOperation;
import nl.vi.feature.stats.source.operation.membership.MembershipOperation;
import nl.vi.feature.stats.source.operation.player.PlayerFirebaseOperation;
import nl.vi.feature.stats.source.operation.player.PlayerOperation;
import nl.vi.feature.stats.source.operation.rankings.RankingsFirebaseOperation;
import nl.vi.feature.stats.source.operation.rankings.RankingsOperation;
import nl.vi.feature.stats.source.operation.selection.SelectionFirebaseOperation;
import nl.vi.feature.stats.source.operation.selection.SelectionOperation;
import nl.vi.feature.stats.source.operation.standings.StandingFirebaseOperation;
import nl.vi.feature.stats.source.operation.standings.StandingOperation;
import nl.vi.feature.stats.source.operation.team.TeamFirebaseOperation;
import nl.vi.feature.stats.source.operation.team.TeamOperation;
import nl.vi.feature.stats.source.operation.teaminfo.TeamInfoFirebaseOperation;
import nl.vi.feature.stats.source.operation.teaminfo.TeamInfoOperation;
import nl.vi.feature.stats.source.operation.tournament.TournamentFirebaseOperation;
import nl.vi.feature.stats.source.operation.tournament.TournamentOperation;
import nl.vi.shared.helper.FirebaseHelper;

public class StatsFirebaseDatasource extends BaseStatsDataSource<Void> {

    /**
     * Shared by every operation this class creates, and the only thing stop() acts on.
     */
    private FirebaseHelper mFirebaseHelper;

    /**
     * Built through StatsFirebaseDatasource_Factory with values from the injection graph. The
     * helper is stored before any getter reads it.
     */
    @Inject
    public StatsFirebaseDatasource(Context context, FirebaseHelper firebaseHelper) {
        super();

        this.mFirebaseHelper = firebaseHelper;
    }

    /**
     * Nothing to start, because Firebase operations are built on demand around the existing
     * helper.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // The null check keeps stop() from throwing when the source was built without a helper,
        // for example by calling newInstance directly with null.
        if (mFirebaseHelper != null)
            mFirebaseHelper.onStop();
    }

    @Override
    TeamOperation<Void> getTeamOperation() {
        // Each call makes a new operation, but always around the same helper, so whatever the
        // helper tracks for this operation is the same state that stop() later reaches.
        return new TeamFirebaseOperation(mFirebaseHelper);
    }

    @Override
    MatchOperation<Void> getMatchOperation() {
        return new MatchFirebaseOperation(mFirebaseHelper);
    }

    @Override
    LiveMatchOperation<Void> getLiveMatchOperation() {
        return new LiveMatchFirebaseOperation(mFirebaseHelper);
    }

    @Override
    CompetitionOperation<Void> getCompetitionOperation() {
        return new CompetitionFirebaseOperation(mFirebaseHelper);
    }

    @Override
    TournamentOperation<Void> getTournamentOperation() {
        return new TournamentFirebaseOperation(mFirebaseHelper);
    }

    @Override
    MatchEventOperation<Void> getMatchEventsOperation() {
        return new MatchEventFirebaseOperation(mFirebaseHelper);
    }

    @Override
    LineupOperation<Void> getLineupOperation() {
        return new LineupFirebaseOperation(mFirebaseHelper);
    }

    @Override
    PlayerOperation<Void> getPlayerOperation() {
        return new PlayerFirebaseOperation(mFirebaseHelper);
    }

    @Override
    CareerItemOperation<Void> getCareerItemOperation() {
        return new CareerItemFirebaseOperation(mFirebaseHelper);
    }

    @Override
    StandingOperation<Void> getStandingsOperation() {
        return new StandingFirebaseOperation(mFirebaseHelper);
    }

    @Override
    MatchCalendarOperation<Void> getMatchCalendarOperation() {
        return new MatchCalendarFirebaseOperation(mFirebaseHelper);
    }

    @Override
    RankingsOperation<Void> getRankingsOperation() {
        return new RankingsFirebaseOperation(mFirebaseHelper);
    }

    @Override
    SelectionOperation<Void> getSelectionOperation() {
        return new SelectionFirebaseOperation(mFirebaseHelper);
    }

    @Override
    TeamInfoOperation<Void> getTeamInfoOperation() {
        return new TeamInfoFirebaseOperation(mFirebaseHelper);
    }

    @Override
    MembershipOperation<Void> getMembershipOperation() {
        return new MembershipFirebaseOperation(mFirebaseHelper);
    }

}
