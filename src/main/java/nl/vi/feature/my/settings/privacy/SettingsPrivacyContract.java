/*
 * Pairs the view callbacks that the privacy settings fragment implements with an abstract
 * presenter base that forwards a TiConfiguration to BasePresenter. SettingsPrivacyPresenter
 * extends that base, and SettingsPrivacyFragment implements View.
 */
package nl.vi.feature.my.settings.privacy;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface SettingsPrivacyContract {
    interface View extends BaseView {
        void onItemClick(android.view.View view);

        void onItemClicked();

        void onItemDisplayClick(android.view.View view);

        boolean getItem3Checked();

        boolean getItem4Checked();

        boolean getItem5Checked();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration config) {
            super(config);
        }
    }
}
