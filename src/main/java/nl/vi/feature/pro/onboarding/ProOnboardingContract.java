/*
 * Pairs the onboarding screen's view, which reacts to login, register and skip actions, with a
 * presenter base that only forwards its TiConfiguration to BasePresenter.
 */
package nl.vi.feature.pro.onboarding;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface ProOnboardingContract {

    interface View extends BaseView {
        void onLoginClicked();

        void onRegisterClicked();

        void onSkipClicked();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration tiConfiguration) {
            super(tiConfiguration);
        }
    }

}
