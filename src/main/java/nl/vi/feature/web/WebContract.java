/*
 * Collects the web screen's argument keys and its view and presenter types; WebFragment writes
 * these keys in its argument builders and reads them back in onCreate.
 */
package nl.vi.feature.web;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface WebContract {

    String ARG_FROM_MAIN_ACTIVITY = "fromMainActivity";
    String ARG_URL = "url";
    String ARG_HANDLE_DEEP_LINK = "handleDeepLink";

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<WebContract.View> {

        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }
    }
}
