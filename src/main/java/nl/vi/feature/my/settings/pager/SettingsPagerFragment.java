/*
 * Shows the settings screen as a two-page pager with two tab indicators, settingsAlerts and
 * settingsInterests, whose activated state follows the current page. The starting page comes from
 * the arguments built by createArgs. Swipes arrive through onPageSelected, and presenter calls
 * arrive through the set...Active methods. A logout menu item, shown while AuthHelper.getMe() is
 * non-null, opens a confirmation dialog that hands off to the presenter. On success the presenter
 * refreshes the pages through notifySwitchChanged and hides the item. The presenter is built per
 * view from the app component, with the activity and arguments in a BaseViewModule.
 */
package nl.vi.feature.my.settings.pager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentSettingsPagerBinding;
import nl.vi.feature.main.MainFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.helper.AuthHelper;

public class SettingsPagerFragment
		extends MainFragment<FragmentSettingsPagerBinding, SettingsPagerContract.Presenter, SettingsPagerContract.View>
		implements SettingsPagerContract.View, ViewPager.OnPageChangeListener {
	private static final String ARG_SELECTED_PAGE = "ARG_SELECTED_PAGE";
	/**
	 * PAGE_DEFAULT is only a marker: any value other than PAGE_SETTINGS opens page 0.
	 */
	public static final int PAGE_DEFAULT = -1;
	public static final int PAGE_SETTINGS = 1;

	private SettingsPagerAdapter mAdapter;
	/**
	 * Null until onCreateOptionsMenu runs, so setLogoutButttonVisible checks it before use.
	 */
	private MenuItem           mLogout;

	private boolean mIsLoggedIn = false;

	public static SettingsPagerFragment newInstance(Bundle args) {
		SettingsPagerFragment f = new SettingsPagerFragment();
		f.setArguments(args);
		return f;
	}

	public static Bundle createArgs(int page) {
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_SELECTED_PAGE, page);
		return bundle;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_settings_pager);

		// The child fragment manager ties the page fragments to this fragment's lifecycle.
		mAdapter = new SettingsPagerAdapter(getChildFragmentManager(), getActivity());
		B.pager.setAdapter(mAdapter);
		B.pager.addOnPageChangeListener(this);

		setHasOptionsMenu(true);
		getBaseActivity().setCustomToolbar(B.customToolbar);

		// A missing key reads as 0, so no arguments, createArgs(PAGE_DEFAULT) or createArgs(0)
		// open page 0, and only createArgs(PAGE_SETTINGS) opens page 1. setCurrentItem(0) on a
		// fresh pager does not change the page and so fires no onPageSelected, which is why the
		// indicators are set by hand.
		if (getArguments() != null && getArguments().getInt(ARG_SELECTED_PAGE) == PAGE_SETTINGS) {
			B.pager.setCurrentItem(1);
			B.settingsAlerts.setActivated(false);
			B.settingsInterests.setActivated(true);
		} else {
			B.pager.setCurrentItem(0);
			B.settingsAlerts.setActivated(true);
			B.settingsInterests.setActivated(false);
		}

		return getRoot();
	}

	/**
	 * Fires on swipes and on setCurrentItem calls that actually change the page.
	 */
	@Override public void onPageSelected(int position) {
		B.settingsAlerts.setActivated(position == 0);
		B.settingsInterests.setActivated(position == 1);
	}

	/**
	 * No-op; only page selection matters to this screen.
	 */
	@Override public void onPageScrolled(int i, float v, int i1) {

	}

	@Override public void onPageScrollStateChanged(int i) {

	}

	@Override public void setLogoutButttonVisible(boolean visible) {
		if (mLogout != null) {
			mLogout.setVisible(visible);
		}
	}

	/**
	 * The indicators are set directly because setCurrentItem fires onPageSelected only when the
	 * page changes.
	 */
	@Override public void setAlertsActive() {
		B.pager.setCurrentItem(0);
		B.settingsAlerts.setActivated(true);
		B.settingsInterests.setActivated(false);
	}

	@Override public void setInterestsActive() {
		B.pager.setCurrentItem(1);
		B.settingsAlerts.setActivated(false);
		B.settingsInterests.setActivated(true);
	}

	@Override public void setPrivacyActive() {
		B.pager.setCurrentItem(2);
		B.settingsAlerts.setActivated(false);
		B.settingsInterests.setActivated(false);
	}

	@Override public void onResume() {
		super.onResume();
	}

	/**
	 * Builds a fresh subcomponent on each call, passing the hosting activity and this fragment's
	 * arguments to BaseViewModule.
	 */
	@Override @NonNull public SettingsPagerContract.Presenter providePresenter() {
		return App.getAppComponent()
				 .getSettingsPagerComponentBuilder()
				 .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
				 .create()
				 .providePresenter();
	}

	@Override public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_settings, menu);
		mLogout = menu.findItem(R.id.menu_logout);
		// Visibility is recomputed from the current user each time the menu is built. This covers
		// any presenter call that arrived while mLogout was still null.
		setLogoutButttonVisible(AuthHelper.getMe() != null);
	}

	@Override public void notifySwitchChanged() {
		// Together with POSITION_NONE in the adapter, this recreates both pages so they reflect
		// the new login state.
		mAdapter.notifyDataSetChanged();
	}

	@Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// There is no break and no early return, so every item, the logout item included, ends at
		// the superclass result.
		switch (item.getItemId()) {
			case R.id.menu_logout:
				mLogout = item;
				// The negative button only dismisses the dialog. The positive button starts
				// presenter.logout(), whose success callback hides this item.
				new AlertDialog.Builder(getContext()).setMessage(ConfigHelper.getString(R.string.text_logout_body))
						.setNegativeButton(ConfigHelper.getString(R.string.text_logout_close),
										   new DialogInterface.OnClickListener() {
											   @Override
											   public void onClick(DialogInterface dialog, int which) {
												   dialog.dismiss();
											   }
										   })
						.setPositiveButton(ConfigHelper.getString(R.string.text_logout_action),
										   new DialogInterface.OnClickListener() {
											   @Override
											   public void onClick(DialogInterface dialog, int which) {
												   getPresenter().logout();
											   }
										   })
						.create()
						.show();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Chains onto the base properties: white toolbar and status bar with dark status icons, no
	 * toolbar shadow, and a visible navigation button in the accent colour.
	 */
	@Override public BaseActivityProperties provideActivityProperties() {
		return super.provideActivityProperties().setToolbarTitle(ConfigHelper.getString(R.string.text_settings_title))
				 .setToolbarColor(getResourceColor(R.color.white))
				 .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
				 .setStatusbarColorM(getResourceColor(R.color.white))
				 .setStatusbarDarkIcons(true)
				 .setToolbarShadowVisible(false)
				 .setNavigationButtonColor(getResourceColor(R.color.colorAccent))
				 .setNavigationButtonVisible(true)
				 .setToolbarVisible(true)
				 .setToolbarTitleColor(getResourceColor(R.color.black_alt));
	}

	@Override public String getAnalyticsView() {
		return "instellingen";
	}

	@Override public String getElriFenViewProperty() {
		return "vi_app_views_mijnvi";
	}
}
