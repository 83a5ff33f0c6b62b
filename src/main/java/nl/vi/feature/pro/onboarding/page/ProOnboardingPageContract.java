/*
 * Declares an action-free view and a presenter base for one onboarding page, plus the Bundle keys
 * that carry each page's image and title.
 */
package nl.vi.feature.pro.onboarding.page;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface ProOnboardingPageContract {

    String ARG_IMAGE = "arg_image";
    String ARG_TITLE = "arg_title";

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration tiConfiguration) {
            super(tiConfiguration);
        }
    }

}
