/*
 * Contract between the login screen and its presenter: the presenter decides when login starts and
 * hands the view an auth helper plus a finished authorization request to launch.
 */
package nl.vi.feature.my.login;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthorizationRequest;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;
import nl.vi.shared.helper.AuthHelper;

public interface LoginContract {
    interface View extends BaseView {
        void startLogin(AuthHelper authHelper, AuthorizationRequest request);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration config) {
            super(config);
        }

        public abstract void startLogin();
    }

}
