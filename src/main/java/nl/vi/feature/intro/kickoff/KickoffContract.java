/*
 * Declares the kickoff screen's single click callback and an abstract presenter base that passes
 * its ThirtyInch configuration to BasePresenter.
 */
package nl.vi.feature.intro.kickoff;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface KickoffContract {

	interface View extends BaseView {

		void onKickOffClicked();

	}

	abstract class Presenter extends BasePresenter<View> {

		public Presenter(TiConfiguration config) {
			super(config);
		}

	}

}
