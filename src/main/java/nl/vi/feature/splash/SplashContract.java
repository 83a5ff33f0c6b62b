/*
 * Pairs the splash view, which can be told to try proceeding, with an abstract presenter that
 * fetches an advertising ID and refreshes tokens.
 */
package nl.vi.feature.splash;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface SplashContract {

    interface View extends BaseView {
        void attemptToProceed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract void fetchAdId();

        public abstract void refreshTokens();
    }

}
