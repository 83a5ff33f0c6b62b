/*
 * Hosts the three-step privacy flow in a ViewPager: an intro page, a settings page and a custom
 * edit page. The pages call back into this fragment through PrivacyInteractionListener to move
 * forward, to hand settings text to the edit page, or to accept. Accepting stores the settings
 * through the activity's getElriFenHelper, sets RESULT_OK and finishes the activity. Back moves
 * one page to the left.
 */
package nl.vi.feature.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentPrivacyBinding;
import nl.vi.feature.privacy.fragment.edit.PrivacyCustomFragment;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;

public class PrivacyFragment extends BaseFragment<FragmentPrivacyBinding, PrivacyContract.Presenter, PrivacyContract.View> implements PrivacyContract.View, PrivacyInteractionListener {

	private PrivacyPagerAdapter mAdapter;

	public static PrivacyFragment newInstance(Bundle args) {
		PrivacyFragment fragment = new PrivacyFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static Bundle createArgs() {
		return new Bundle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_privacy);

		// The child fragment manager makes the pages belong to this fragment, and each page gets
		// this fragment as its listener.
		mAdapter = new PrivacyPagerAdapter(getChildFragmentManager(), this);
		B.pager.setAdapter(mAdapter);
		B.pager.setCurrentItem(0);

		B.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		return getRoot();
	}

	@Override
	public void onNextClicked() {
		if (B == null) {
			return;
		}

		// Position 1 is the settings page in the adapter's order.
		B.pager.setCurrentItem(1);
	}

	@Override
	public void onEditClicked(String params) {
		if (B == null) {
			return;
		}

		// The adapter returns the page already attached at position 2, or attaches a new one. The
		// settings are handed over before the page is shown.
		mAdapter.startUpdate(B.pager);
		Object fragment = mAdapter.instantiateItem(B.pager, 2);
		mAdapter.finishUpdate(B.pager);
		if (fragment instanceof PrivacyCustomFragment) {
			((PrivacyCustomFragment) fragment).setSettings(params);
		}

		B.pager.setCurrentItem(2);
	}

	@Override
	public void onAcceptClicked(String params) {
		if (B == null) {
			return;
		}

		getBaseActivity().getElriFenHelper().setPrivacySettings(params);
		getBaseActivity().setResult(Activity.RESULT_OK);
		// The result is set before finish so that the calling activity receives RESULT_OK.
		getActivity().finish();
	}

	@Override
	public PrivacyContract.Presenter providePresenter() {
		// Each call builds a new subcomponent whose module carries the activity and this
		// fragment's arguments.
		return App.getAppComponent()
				.getPrivacyComponentBuilder()
				.setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
				.create()
				.providePresenter();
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
	public void onBackPressed() {
		// On page 0 nothing happens here.
		if (B.pager.getCurrentItem() >= 1) {
			B.pager.setCurrentItem(B.pager.getCurrentItem() - 1);
		}
	}

	@Override
	public String getAnalyticsView() {
		return "onboarding/pro";
	}
}
