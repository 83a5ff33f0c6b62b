/*
 * Contract for the career list. The view accepts a list of CareerItem rows, and the presenter base
 * forwards its ThirtyInch configuration.
 */
package nl.vi.feature.stats.player.career;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.CareerItem;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface PlayerCareerContract {

    /**
     * Its value, "player_id", differs from the detail contract's key. A bundle from
     * PlayerDetailFragment.createArgs therefore cannot be reused here; use
     * PlayerCareerFragment.createArgs.
     */
    String ARG_PLAYER_ID = "player_id";

    interface View extends BaseView {

        void setCareerItems(List<CareerItem> teams);
    }

    abstract class Presenter extends BasePresenter<PlayerCareerContract.View> {

        public Presenter(TiConfiguration tiConfiguration) {
            super(tiConfiguration);
        }
    }
}
