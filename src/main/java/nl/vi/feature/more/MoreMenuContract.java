/*
 * Pairs the more-menu view, which receives menu groups to show, with an abstract presenter base
 * that passes its TiConfiguration on to BasePresenter.
 */
package nl.vi.feature.more;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.MoreMenuGroup;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MoreMenuContract {
    interface View extends BaseView {
        void setMenu(List<MoreMenuGroup> menu);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }
    }
}
