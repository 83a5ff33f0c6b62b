/*
 * Contract between the custom privacy screen and its presenter. The view takes the accept, edit,
 * item and description-toggle clicks and reports items 3 to 5 as checked or not. The presenter
 * only passes its TiConfiguration to BasePresenter.
 */
package nl.vi.feature.privacy.fragment.edit;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface PrivacyCustomContract {

    interface View extends BaseView {
        void onAcceptClicked();
        void onEditClicked();
        void onItemClick(android.view.View view);
        void onItemDisplayClick(android.view.View view);
        boolean getItem3Checked();
        boolean getItem4Checked();
        boolean getItem5Checked();
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }
    }
}
