/*
 * Defines the callbacks the settings pager presenter drives (page switches, page refresh and
 * logout button visibility) and the presenter's one extra operation, logout.
 */
package nl.vi.feature.my.settings.pager;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface SettingsPagerContract {

	interface View extends BaseView {
		void setAlertsActive();

		void notifySwitchChanged();

		void setInterestsActive();

		void setPrivacyActive();

		void setLogoutButttonVisible(boolean visible);
	}

	abstract class Presenter extends BasePresenter<View> {
		public Presenter(TiConfiguration configuration) {
			super(configuration);
		}

		public abstract void logout();
	}
}
