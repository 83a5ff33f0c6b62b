/*
 * Defines the contract between the interests screen and its presenter. The presenter receives item
 * clicks and refresh requests. It sends back the option list, the selected ids, save errors and
 * logout. ThirtyInch delivers the methods marked CallOnMainThread on the main thread.
 */
package nl.vi.feature.my.settings.interests;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.model.db.PersonalisationOption;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface InterestsContract {

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration config) {
            super(config);
        }

        abstract void personalisationItemClicked(PersonalisationOption item);

        abstract void refreshMe();

        public abstract boolean isLoggedIn();
    }

    interface View extends BaseView {
        @CallOnMainThread
        void setPersonalisationOptions(List<PersonalisationOption> items);

        @CallOnMainThread
        void showSaveError();

        void setPersonalisationItemSelected(List<String> ids);

        void onOpenProUrl();

        void userLoggedOut();
    }
}
