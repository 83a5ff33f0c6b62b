/*
 * Pairs the privacy view and presenter types. The presenter only passes its configuration to
 * BasePresenter.
 */
package nl.vi.feature.privacy;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface PrivacyContract {

	interface View extends BaseView {}

	abstract class Presenter extends BasePresenter<View> {

		public Presenter(TiConfiguration config) {
			super(config);
		}
	}
}
