package nl.vi.feature.pro.onboarding.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentProOnboardingPageBinding;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;

/**
 * Shows pro onboarding page
 */
public class ProOnboardingPageFragment extends BaseFragment<FragmentProOnboardingPageBinding, ProOnboardingPageContract.Presenter, ProOnboardingPageContract.View>
        implements ProOnboardingPageContract.View {

    /**
     * Use this method to instantiate fragment instead of {@link ProOnboardingPageFragment}'s constructor.
     * Pass any initialization arguments - {@link Bundle} - as argument here and it will be set
     * automatically using {@link androidx.fragment.app.Fragment#setArguments(Bundle)} method.
     *
     * @param args {@link Bundle} arguments or null.
     * @return {@link ProOnboardingPageFragment} fragment instance.
     */
    public static ProOnboardingPageFragment newInstance(Bundle args) {
        ProOnboardingPageFragment instance = new ProOnboardingPageFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Creates {@link Bundle} arguments that can be used to create fragment instance.
     * {@link #newInstance(Bundle)} method should be used instead of constructor.
     *
     * @return {@link Bundle} arguments.
     */
    public static Bundle createArgs(String image, String title) {
        // Title and image come from the pager adapter. Either may be an empty string for a
        // position outside 0..4.
        Bundle args = new Bundle();
        args.putString(ProOnboardingPageContract.ARG_IMAGE, image);
        args.putString(ProOnboardingPageContract.ARG_TITLE, title);
        return args;
    }

    /**
     * Inflates the fragment's view.
     *
     * @param inflater           {@link LayoutInflater}
     * @param container          {@link ViewGroup}
     * @param savedInstanceState Restored {@link Bundle} in case of configuration change.
     * @return {@link View}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_pro_onboarding_page);
        // Requires the arguments built by createArgs. newInstance(null) fails here with a
        // NullPointerException.
        B.setTitle(getArguments().getString(ProOnboardingPageContract.ARG_TITLE));
        B.setImage(getArguments().getString(ProOnboardingPageContract.ARG_IMAGE));
        return getRoot();
    }

    @Override
    public ProOnboardingPageContract.Presenter providePresenter() {
        // A new component per page fragment, so each page gets its own PerView presenter.
        ProOnboardingPageComponent component = App.getAppComponent().getProOnboardingPageComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create();
        return component.providePresenter();
    }

}
