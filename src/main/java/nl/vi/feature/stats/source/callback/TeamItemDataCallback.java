/*
 * Stores one delivered team through storeTeam before the base class forwards it downstream. A null
 * team is dropped, and errors are only relayed.
 */
package nl.vi.feature.stats.source.callback;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Team;
import nl.vi.shared.base.FirebaseObjectDataCallback;

public class TeamItemDataCallback
        extends BaseItemCallback<Team> {

    public TeamItemDataCallback(StatsRepo statsRepo,
                                String teamId,
                                FirebaseObjectDataCallback<Team> itemCallback) {
        super(statsRepo, teamId, itemCallback);
    }

    @Override
    void storeItem(Team team) {
        getStatsRepo().storeTeam(team);
    }
}
