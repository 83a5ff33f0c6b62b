/*
 * Pairs the what's-new pager screen's click callbacks with an abstract presenter base that passes
 * its ThirtyInch configuration on to BasePresenter.
 */
package nl.vi.feature.intro;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface WhatsNewPagerContract {

	interface View extends BaseView {

		void onNextClicked();

		void onProClicked();

		void onSkipClicked();

	}

	abstract class Presenter extends BasePresenter<View> {

		public Presenter(TiConfiguration config) {
			super(config);
		}

	}

}
