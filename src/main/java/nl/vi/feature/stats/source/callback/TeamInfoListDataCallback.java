/*
 * Saves team info records in the stats repository. A loaded list goes to storeTeamInfos, and each
 * added or changed record not read from cache goes to storeTeamInfo, before the base class relays
 * the event downstream.
 */
package nl.vi.feature.stats.source.callback;

import java.util.List;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.TeamInfo;
import nl.vi.shared.base.FirebaseListDataCallback;

public class TeamInfoListDataCallback
        extends BaseListCallback<TeamInfo> {
    public TeamInfoListDataCallback(StatsRepo statsRepo,
                                    FirebaseListDataCallback<TeamInfo> listCallback) {
        super(statsRepo, listCallback);
    }

    @Override
    public void storeAll(List<TeamInfo> dataset) {
        getStatsRepo().storeTeamInfos(dataset);
    }

    @Override
    public void storeItem(TeamInfo item) {
        getStatsRepo().storeTeamInfo(item);
    }

    @Override
    public void removeItem(TeamInfo item) {
    }
}
