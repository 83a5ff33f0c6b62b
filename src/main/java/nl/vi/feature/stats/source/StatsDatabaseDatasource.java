/*
 * Backs the stats data source with the local database. Every getXOperation override builds a
 * database-backed operation from the Android Context and ContentResolver supplied at injection,
 * and the generic type is fixed to CursorLoader. All fifteen operation getters construct a new
 * object per call and share only the two stored references, so no query state lives in this class.
 * start() and stop() do nothing, since the class holds no connection or listener to open or
 * release.
 */
package nl.vi.feature.stats.source;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.feature.stats.source.operation.careeritem.CareerItemDbOperation;
import nl.vi.feature.stats.source.operation.careeritem.CareerItemOperation;
import nl.vi.feature.stats.source.operation.competition.CompetitionDbOperation;
import nl.vi.feature.stats.source.operation.competition.CompetitionOperation;
import nl.vi.feature.stats.source.operation.lineup.LineupDbOperation;
import nl.vi.feature.stats.source.operation.lineup.LineupOperation;
import nl.vi.feature.stats.source.operation.livematch.LiveMatchDbOperation;
import nl.vi.feature.stats.source.operation.livematch.LiveMatchOperation;
import nl.vi.feature.stats.source.operation.match.MatchDbOperation;
import nl.vi.feature.stats.source.operation.match.MatchOperation;
import nl.vi.feature.stats.source.operation.matchcalendar.MatchCalendarDbOperation;
import nl.vi.feature.stats.source.operation.matchcalendar.MatchCalendarOperation;
import nl.vi.feature.stats.source.operation.matchevent.MatchEventDbOperation;
import nl.vi.feature.stats.source.operation.matchevent.MatchEventOperation;
import nl.vi.feature.stats.source.operation.membership.MembershipDbOperation;
import nl.vi.feature.stats.source.operation.membership.MembershipOperation;
import nl.vi.feature.stats.source.operation.player.PlayerDbOperation;
import nl.vi.feature.stats.source.operation.player.PlayerOperation;
import nl.vi.feature.stats.source.operation.rankings.RankingsDbOperation;
import nl.vi.feature.stats.source.operation.rankings.RankingsOperation;
import nl.vi.feature.stats.source.operation.selection.SelectionDbOperation;
import nl.vi.feature.stats.source.operation.selection.SelectionOperation;
import nl.vi.feature.stats.source.operation.standings.StandingDbOperation;
import nl.vi.feature.stats.source.operation.standings.StandingOperation;
import nl.vi.feature.stats.source.operation.team.TeamDbOperation;
import nl.vi.feature.stats.source.operation.team.TeamOperation;
import nl.vi.feature.stats.source.operation.teaminfo.TeamInfoDbOperation;
import nl.vi.feature.stats.source.operation.teaminfo.TeamInfoOperation;
import nl.vi.feature.stats.source.operation.tournament.TournamentDbOperation;
import nl.vi.feature.stats.source.operation.tournament.TournamentOperation;

/**
 * Scoped as a singleton, so within one Dagger component every consumer reuses the same instance
 * and its two references.
 */
@Singleton
public class StatsDatabaseDatasource extends BaseStatsDataSource<CursorLoader> {

    /**
     * Passed into each operation together with the resolver; the shown code uses it for nothing
     * else.
     */
    private Context mContext;
    private ContentResolver mContentResolver;

    /**
     * Both arguments come from the injection graph through StatsDatabaseDatasource_Factory. They
     * are stored in the constructor, before any operation getter that reads them can run.
     */
    @Inject
    public StatsDatabaseDatasource(Context context, ContentResolver contentResolver) {
        super();

        this.mContentResolver = contentResolver;
        this.mContext = context;
    }

    /**
     * Returns a fresh TeamDbOperation on every call; nothing in this method caches it.
     */
    @Override
    TeamOperation<CursorLoader> getTeamOperation() {
        return new TeamDbOperation(mContext, mContentResolver);
    }

    /**
     * Same pattern as getTeamOperation. The returned MatchOperation is parameterised with
     * CursorLoader, so its reads yield loaders rather than finished data.
     */
    @Override
    MatchOperation<CursorLoader> getMatchOperation() {
        return new MatchDbOperation(mContext, mContentResolver);
    }

    @Override
    LiveMatchOperation<CursorLoader> getLiveMatchOperation() {
        return new LiveMatchDbOperation(mContext, mContentResolver);
    }

    @Override
    CompetitionOperation<CursorLoader> getCompetitionOperation() {
        return new CompetitionDbOperation(mContext, mContentResolver);
    }

    @Override
    TournamentOperation<CursorLoader> getTournamentOperation() {
        return new TournamentDbOperation(mContext, mContentResolver);
    }

    @Override
    MatchEventOperation<CursorLoader> getMatchEventsOperation() {
        return new MatchEventDbOperation(mContext, mContentResolver);
    }

    @Override
    LineupOperation<CursorLoader> getLineupOperation() {
        return new LineupDbOperation(mContext, mContentResolver);
    }

    @Override
    PlayerOperation<CursorLoader> getPlayerOperation() {
        return new PlayerDbOperation(mContext, mContentResolver);
    }

    @Override
    CareerItemOperation<CursorLoader> getCareerItemOperation() {
        return new CareerItemDbOperation(mContext, mContentResolver);
    }

    @Override
    StandingOperation<CursorLoader> getStandingsOperation() {
        return new StandingDbOperation(mContext, mContentResolver);
    }

    @Override
    MatchCalendarOperation<CursorLoader> getMatchCalendarOperation() {
        return new MatchCalendarDbOperation(mContext, mContentResolver);
    }

    @Override
    RankingsOperation<CursorLoader> getRankingsOperation() {
        return new RankingsDbOperation(mContext, mContentResolver);
    }

    @Override
    SelectionOperation<CursorLoader> getSelectionOperation() {
        return new SelectionDbOperation(mContext, mContentResolver);
    }

    @Override
    TeamInfoOperation<CursorLoader> getTeamInfoOperation() {
        return new TeamInfoDbOperation(mContext, mContentResolver);
    }

    @Override
    MembershipOperation<CursorLoader> getMembershipOperation() {
        return new MembershipDbOperation(mContext, mContentResolver);
    }

    /**
     * No setup is needed, because reads go through operations created on demand from the stored
     * context and resolver.
     */
    @Override
    public void start() {

    }

    /**
     * Left empty, unlike StatsFirebaseDatasource.stop(), because this source keeps no helper to
     * notify.
     */
    @Override
    public void stop() {

    }
}
