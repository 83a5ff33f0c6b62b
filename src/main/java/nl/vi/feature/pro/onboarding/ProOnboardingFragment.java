/*
 * Runs the pro onboarding screen: an endlessly swipeable pager of five repeating pages that
 * advances itself on a timer, with indicator dots tracking the current page. onCreateView wires
 * the adapter, page listener and timer. onResume either starts the timer or closes the screen when
 * AuthHelper reports a user, and onPause cancels the timer. The page listener and the timer share
 * mIgnoreNextEvent, so a selection made between ticks postpones the next automatic advance.
 */
package nl.vi.feature.pro.onboarding;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentProOnboardingBinding;
import nl.vi.feature.my.login.LoginFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.helper.Chrometab;
import nl.vi.shared.util.UriUtil;

/**
 * Shows pro onboarding screen
 */
public class ProOnboardingFragment extends BaseFragment<FragmentProOnboardingBinding, ProOnboardingContract.Presenter, ProOnboardingContract.View>
        implements ProOnboardingContract.View {

    /**
     * Start index, far from 0 so the user can swipe backwards a long way; 99999 % 5 = 4, so the
     * first page shown uses the fifth title and image.
     */
    public static final int INIT_POSITION = 99999;

    private CountDownTimer mCountDownTimer;
    private ProOnboardingPagerAdapter mAdapter;
    private boolean mLoginClicked;
    /**
     * Set by each page selection and cleared after each timer tick, so a selection skips at most
     * one automatic advance.
     */
    private boolean mIgnoreNextEvent = false;

    /**
     * Use this method to instantiate fragment instead of {@link ProOnboardingFragment}'s constructor.
     * Pass any initialization arguments - {@link Bundle} - as argument here and it will be set
     * automatically using {@link androidx.fragment.app.Fragment#setArguments(Bundle)} method.
     *
     * @param args {@link Bundle} arguments or null.
     * @return {@link ProOnboardingFragment} fragment instance.
     */
    public static ProOnboardingFragment newInstance(Bundle args) {
        ProOnboardingFragment instance = new ProOnboardingFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Creates {@link Bundle} arguments that can be used to create fragment instance.
     * {@link #newInstance(Bundle)} method should be used instead of constructor.
     *
     * @return {@link Bundle} arguments.
     */
    public static Bundle createArgs() {
        return new Bundle();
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
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_pro_onboarding);
        mAdapter = new ProOnboardingPagerAdapter(getChildFragmentManager());
        B.pager.setAdapter(mAdapter);
        B.pager.setCurrentItem(INIT_POSITION);
        // Registered after the jump to INIT_POSITION, so that jump does not reach onPageSelected.
        B.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mIgnoreNextEvent = true;
                // Reduces the raw pager index to 0..4 so it matches an indicator child index; for
                // example, 100002 becomes 2.
                position = mAdapter.getTranslatedPosition(position);
                setActiveIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With Long.MAX_VALUE as the total, the timer effectively ticks forever, once per
        // configured interval in milliseconds; onResume starts it.
        mCountDownTimer = new CountDownTimer(Long.MAX_VALUE, App.getConfigInt(R.string.pro_onboarding_autoscroll_timeout)) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished == 0) {
                    return;
                }

                // Example: if the user swipes one second before a tick, that tick leaves the page
                // alone and the following tick advances by one.
                if (!mIgnoreNextEvent) {
                    B.pager.setCurrentItem(B.pager.getCurrentItem() + 1);
                }

                mIgnoreNextEvent = false;
            }

            @Override
            public void onFinish() {
                // Restarts the countdown if the huge total ever runs out, so auto-scroll keeps
                // going.
                mCountDownTimer.start();
            }
        };

        return getRoot();
    }

    /**
     * Marks the child at index position as selected and every other child as unselected; each
     * child of indicators must be an ImageView, or the cast throws.
     */
    private void setActiveIndicator(int position) {
        for (int i = 0; i < B.indicators.getChildCount(); i++) {
            ImageView imageView = (ImageView) B.indicators.getChildAt(i);

            imageView.setImageResource(i == position ? R.drawable.shape_oval_selected : R.drawable.shape_oval_unselected);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scroll while the screen is paused; start() in onResume begins again from a
        // full interval.
        mCountDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Also runs on return from the login screen that onLoginClicked opens, so once getMe()
        // returns a user the screen closes instead of scrolling.
        if (AuthHelper.getMe() != null) {
            finish();
        } else {
            mCountDownTimer.start();
        }
    }

    @Override
    public ProOnboardingContract.Presenter providePresenter() {
        // Each call builds a fresh subcomponent from the host activity and this fragment's
        // arguments.
        ProOnboardingComponent component = App.getAppComponent().getProOnboardingComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create();
        return component.providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        return super.provideActivityProperties()
                .setToolbarVisible(false)
                .setToolbarShadowVisible(false)
                .setStatusbarColorL(getResourceColor(R.color.transparent))
                .setStatusbarColorM(getResourceColor(R.color.transparent))
                .setStatusbarDarkIcons(false);
    }

    @Override
    public void onRegisterClicked() {
        // Reads the register URL from config, passing an array that pairs the name base_url with a
        // value, then adds UTM tags before handing the URL to Chrometab.
        String register = UriUtil.appendUtmTag(ConfigHelper.getString(R.string.endpoint_url_register,
                new String[]{"base_url", "https://www.football-news.example"}));
        Chrometab.start(getBaseActivity(), register);
    }

    @Override
    public void onLoginClicked() {
        DetailActivity.start(getBaseActivity(), LoginFragment.class, LoginFragment.createArgs());
    }

    @Override
    public void onSkipClicked() {
        finish();
    }


    @Override
    public String getAnalyticsView() {
        return "onboarding/pro";
    }
}
