/*
 * Pairs an empty presenter base, configured through a TiConfiguration, with a view interface of
 * six callbacks: a click and a description click for each of three items.
 */
package nl.vi.feature.privacy.fragment.settings;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface PrivacySettingsContract {

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }
    }

    interface View extends BaseView {
        void onItem1Clicked();
        void onItem2Clicked();
        void onItem3Clicked();
        void onItem1DescriptionClicked();
        void onItem2DescriptionClicked();
        void onItem3DescriptionClicked();
    }

}
