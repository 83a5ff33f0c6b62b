/*
 * Supplies the two pages of the settings pager, a SettingsFragment at position 0 and an
 * InterestsFragment at position 1, along with their tab titles. Positions outside 0 and 1 get an
 * empty Fragment and the title "?". getItemPosition makes every page rebuild when
 * notifyDataSetChanged is called.
 */
package nl.vi.feature.my.settings.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nl.vi.R;
import nl.vi.feature.my.settings.SettingsFragment;
import nl.vi.feature.my.settings.interests.InterestsFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class SettingsPagerAdapter extends FragmentStatePagerAdapter {

	private final Context mContext;

	SettingsPagerAdapter(FragmentManager fm, Context context) {
		// Only the visible page reaches the resumed state; pages kept off screen stay at most
		// started.
		super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.mContext = context;
	}

	@Override public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return SettingsFragment.newInstance(SettingsFragment.createArgs());
			case 1:
				return InterestsFragment.newInstance(InterestsFragment.createArgs());
			default:
				return new Fragment();
		}
	}

	@Override public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
				return mContext.getString(R.string.settings_alert_title);
			case 1:
				return ConfigHelper.getString(R.string.text_settings_pro_interests);
			default:
				return "?";
		}
	}

	@Override public int getCount() {
		return 2;
	}

	/**
	 * Reporting every page as gone makes notifyDataSetChanged destroy and recreate both pages, so
	 * they redraw after notifySwitchChanged runs on logout.
	 */
	@Override public int getItemPosition(@NonNull Object object) {
		return POSITION_NONE;
	}
}
