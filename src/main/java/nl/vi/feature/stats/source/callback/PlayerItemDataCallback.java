/*
 * Handles one player object. When a non-null player arrives it is written with storePlayer and
 * only then passed to the downstream callback. Load failures are forwarded without touching the
 * repository.
 */
package nl.vi.feature.stats.source.callback;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Player;
import nl.vi.shared.base.FirebaseObjectDataCallback;

public class PlayerItemDataCallback
        extends BaseItemCallback<Player> {
    public PlayerItemDataCallback(StatsRepo statsRepo,
                                  String compId,
                                  FirebaseObjectDataCallback<Player> playerCallback) {
        super(statsRepo, compId, playerCallback);
    }

    @Override
    void storeItem(Player player) {
        getStatsRepo().storePlayer(player);
    }
}
