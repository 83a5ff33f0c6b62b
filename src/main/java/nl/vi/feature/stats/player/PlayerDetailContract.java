/*
 * Pairs the player detail view, which receives a Player, with an abstract presenter base that
 * forwards its ThirtyInch configuration to BasePresenter.
 */
package nl.vi.feature.stats.player;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Player;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface PlayerDetailContract {

    /**
     * Argument keys that PlayerDetailFragment writes in createArgs and reads back: the player id
     * for the pager and the player name for the toolbar title.
     */
    String ARG_PLAYER_ID = "ARG_PLAYER_ID";
    String ARG_PLAYER_NAME = "ARG_PLAYER_NAME";

    interface View extends BaseView {

        void setPlayer(Player player);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration tiConfiguration) {
            super(tiConfiguration);
        }
    }
}
