/*
 * Contract for the player passport screen. The presenter pushes a player and that player's
 * memberships to the view and needs no actions from it.
 */
package nl.vi.feature.stats.player.passport;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Membership;
import nl.vi.model.db.Player;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface PlayerPassportContract {
    /**
     * Bundle key for the player id, written by the fragment's createArgs and read by the
     * presenter.
     */
    String ARG_PLAYER_ID = "player_id";

    interface View extends BaseView {
        void setPlayer(Player player);

        void setMemberships(List<Membership> memberships);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration config) {
            super(config);
        }
    }
}
