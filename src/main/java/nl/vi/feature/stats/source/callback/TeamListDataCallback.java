/*
 * Stores the teams of one tournament. A loaded dataset is saved with storeTournamentTeams under
 * the tournament id given at construction, while single non-cached additions or changes go to
 * storeTeam, which takes no tournament id. Events are then relayed downstream.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Team;
import nl.vi.shared.base.FirebaseListDataCallback;

public class TeamListDataCallback extends BaseListCallback<Team> {

    /**
     * Tournament id that full datasets are stored under, set only in the constructor.
     */
    private String tournamentId;

    public TeamListDataCallback(StatsRepo statsRepo,
                                FirebaseListDataCallback<Team> listCallback,
                                String tournamentId) {
        super(statsRepo, listCallback);
        this.tournamentId = tournamentId;
    }

    @Override
    public void storeAll(List<Team> dataset) {
        getStatsRepo().storeTournamentTeams(tournamentId, dataset);
    }

    @Override
    public void storeItem(Team item) {
        getStatsRepo().storeTeam(item);
    }

    @Override
    public void removeItem(Team item) {
    }
}
