/*
 * Pairs the pager screen's view callbacks with an abstract presenter base that forwards its
 * TiConfiguration to BasePresenter.
 */
package nl.vi.feature.my.pager;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.User;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MyViPagerContract
{
    interface View extends BaseView
    {
        /**
         * Receives null when no user is logged in.
         */
        void setUser(User user);

        void onLoginClicked();

        void showSettings();

        void onAccountClicked();
    }

    abstract class Presenter extends BasePresenter<View>
    {
        public Presenter (TiConfiguration config)
        {
            super(config);
        }
    }
}
