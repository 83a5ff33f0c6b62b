/*
 * Contract for the privacy intro screen: the view receives the accept and edit clicks, and the
 * presenter only passes its TiConfiguration to BasePresenter.
 */
package nl.vi.feature.privacy.fragment.intro;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface PrivacyIntroContract {

    interface View extends BaseView {
        void onAcceptClicked();
        void onEditClicked();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }
    }
}
