/*
 * Declares the view and presenter types shared by both detail activities; the presenter only
 * passes its configuration to BasePresenter.
 */
package nl.vi.shared.detail;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface DetailContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration tiPresenterConfiguration) {
            super(tiPresenterConfiguration);
        }
    }
}
