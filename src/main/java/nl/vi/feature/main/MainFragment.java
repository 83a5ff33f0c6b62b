/*
 * Base class for the main tab pages. It applies a fixed white, toolbar-less set of activity
 * properties whenever the page becomes visible to the user, either on resume or when its visible
 * hint turns true. It also offers a reselected hook that MainActivity calls when the page's tab is
 * tapped again.
 */
package nl.vi.feature.main;

import android.os.Build;

import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public abstract class MainFragment<B extends ViewDataBinding, P extends BasePresenter<V>, V extends BaseView>
        extends BaseFragment<B, P, V> {

    @Override
    public void onResume() {
        super.onResume();
        // Only a page whose visible hint is set applies its properties, so an off-screen page that
        // resumes doesn't override the current look.
        if (getBaseActivity() != null && getUserVisibleHint()) {
            getBaseActivity().applyProperties(provideActivityProperties());
        }
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // On API 21 and lower the navigation bar uses light_blue; later versions use
        // navigationBarColor.
        return super.provideActivityProperties()
                .setBackgroundColor(getResourceColor(R.color.white))
                .setToolbarShadowVisible(false)
                .setStatusbarColorL(getResourceColor(R.color.white_00))
                .setStatusbarColorM(getResourceColor(R.color.white_00))
                .setToolbarColor(getResourceColor(R.color.white))
                .setStatusbarDarkIcons(true)
                .setToolbarVisible(false)
                .setNavigationButtonVisible(false)
                .setNavigationBarColor(getResourceColor(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP ? R.color.light_blue : R.color.navigationBarColor));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getBaseActivity() != null) {
            if (isVisibleToUser) {
                getBaseActivity().applyProperties(provideActivityProperties());
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to a second tap on their tab.
     */
    public void reselected() {

    }
}
