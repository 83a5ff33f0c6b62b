/*
 * Pairs the pager presenter and view: each presenter method has a view method of the same name, so
 * the presenter's startAll and startMySelection can forward to the attached view.
 */
package nl.vi.feature.proselection.pager;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface ProSelectionPagerContract {
    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract void startAll();

        public abstract void startMySelection();
    }

    interface View extends BaseView {
        void startAll();

        void startMySelection();
    }
}
