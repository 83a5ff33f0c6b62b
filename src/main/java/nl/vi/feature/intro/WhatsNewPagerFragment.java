/*
 * Hosts the intro pager. onCreateView builds the adapter and wires up the pager. The next, pro and
 * skip callbacks either move through the pages or end the intro, and back steps to the previous
 * page. Ending the intro marks onboarding as entered, then opens the main screen either directly
 * or after the privacy screen. The privacy screen's result, handled in onActivityResult, decides
 * whether pro onboarding follows. The presenter comes from a Dagger subcomponent seeded with the
 * activity and this fragment's arguments.
 */
package nl.vi.feature.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentWhatsNewPagerBinding;
import nl.vi.feature.intro.page.WhatsNewPagerAdapter;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.privacy.PrivacyFragment;
import nl.vi.feature.pro.onboarding.ProOnboardingFragment;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.PrefUtils;

public class WhatsNewPagerFragment extends BaseFragment<FragmentWhatsNewPagerBinding, WhatsNewPagerContract.Presenter, WhatsNewPagerContract.View> implements WhatsNewPagerContract.View, ViewPager.OnPageChangeListener {

	private WhatsNewPagerAdapter mAdapter;
	/**
	 * Request code placed both inside the privacy intent and in startActivityForResult;
	 * onActivityResult matches on it, so all three uses must share this value.
	 */
	private final int FOR_RESULT_PRIVACY = 1;

	public WhatsNewPagerFragment() {
	}

	public static WhatsNewPagerFragment newInstance(Bundle args) {
		WhatsNewPagerFragment fragment = new WhatsNewPagerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returns an empty bundle, since this screen reads no arguments of its own.
	 */
	public static Bundle createArgs() {
		return new Bundle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflates the layout through the base class; this must run before the pager is configured
		// below, because the pager comes from this layout.
		super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_whats_new_pager);

		// The adapter gets the child fragment manager, so its pages are held under this fragment
		// rather than under the activity.
		mAdapter = new WhatsNewPagerAdapter(getChildFragmentManager());

		// Keeps one page on each side of the current one alive, so neighbouring pages are already
		// built when swiping.
		B.pager.setOffscreenPageLimit(1);
		B.pager.setAdapter(mAdapter);
		// Registers this fragment so that onPageSelected runs on every page change.
		B.pager.addOnPageChangeListener(this);

		return getRoot();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	public void finishIntro() {
		// Written before the branch, so the flag is stored whether or not the privacy screen is
		// shown.
		PrefUtils.setBooleanPref("pro_onboarding_entered", true);

		// The privacy screen opens only when no privacy setting exists yet. Its result comes back
		// in onActivityResult, which then opens the main screen.
		if (!getBaseActivity().getElriFenHelper().hasPrivacySetting()) {
			startActivityForResult(DetailFullscreenActivity.startForResultIntent(
					getBaseActivity(),
					PrivacyFragment.class,
					PrivacyFragment.createArgs(),
					FOR_RESULT_PRIVACY
					), FOR_RESULT_PRIVACY);
		} else {
			MainActivity.start(getBaseActivity());
			// The intro is closed right after the main screen starts.
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result from the privacy screen opens the main screen. Only an OK also moves on to
		// pro onboarding.
		if (requestCode == FOR_RESULT_PRIVACY) {
			MainActivity.start(getBaseActivity());
			if (resultCode == Activity.RESULT_OK) {
				DetailFullscreenActivity.start(
						getBaseActivity(),
						ProOnboardingFragment.class,
						ProOnboardingFragment.createArgs());
			}
			// Runs for both outcomes, after any screens have been started.
			finish();
		}
		// The base class still receives every result, the privacy one included.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public WhatsNewPagerContract.Presenter providePresenter() {
		// Builds a new subcomponent on each call, seeded with the activity and this fragment's
		// arguments, and asks it for the presenter.
		return App.getAppComponent()
				.getWhatsNewPagerComponentBuilder()
				.setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
				.create()
				.providePresenter();
	}

	@Override
	public BaseActivityProperties provideActivityProperties() {
		// Hides the toolbar and its shadow, uses light status bar icons and sets a transparent
		// status bar colour for M.
		return super.provideActivityProperties()
				.setToolbarVisible(false)
				.setToolbarShadowVisible(false)
				.setStatusbarColorL(getResourceColor(R.color.statusbar_l))
				.setStatusbarColorM(getResourceColor(R.color.transparent))
				.setStatusbarDarkIcons(false);
	}

	@Override
	public void onNextClicked() {
		// On the last page, next ends the intro by the pro path. For example, with 3 pages and
		// current item 2, 2 + 1 == 3, so finishIntro runs instead of moving to an index that does
		// not exist.
		if (B.pager.getCurrentItem() + 1 == mAdapter.getCount()) {
			onProClicked();
		} else {
			// On any earlier page, advances one page with a smooth scroll.
			B.pager.setCurrentItem(B.pager.getCurrentItem() + 1, true);
		}
	}

	@Override
	public void onProClicked() {
		finishIntro();
	}

	@Override
	public void onSkipClicked() {
		finishIntro();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Shows the next button on each selected page; this class never hides it again.
		B.nextButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onBackPressed() {
		// On the first page, back leaves the screen as usual. On any other page it moves back one
		// page, for example from 2 to 1, without leaving.
		if (B.pager.getCurrentItem() == 0) {
			super.onBackPressed();
		} else {
			B.pager.setCurrentItem(B.pager.getCurrentItem() - 1);
		}
	}

	@Override
	public String getAnalyticsView() {
		return "onboarding";
	}
}
