/*
 * Supplies the three privacy pages to a ViewPager. Each page is created on first request and
 * cached by position, so later getItem calls return the same instance, already wired to the shared
 * listener.
 */
package nl.vi.feature.privacy;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import nl.vi.feature.privacy.fragment.PrivacyBaseFragment;
import nl.vi.feature.privacy.fragment.edit.PrivacyCustomFragment;
import nl.vi.feature.privacy.fragment.intro.PrivacyIntroFragment;
import nl.vi.feature.privacy.fragment.settings.PrivacySettingsFragment;

public class PrivacyPagerAdapter extends FragmentPagerAdapter {

	private PrivacyInteractionListener mListener;
	/**
	 * Keyed by positions 0 to 2. Entries are never removed, so each page is built once per
	 * adapter.
	 */
	private ArrayMap<Integer, PrivacyBaseFragment> mFragments = new ArrayMap<>();

	public PrivacyPagerAdapter(FragmentManager fm, PrivacyInteractionListener listener) {
		super(fm);
		mListener = listener;
	}

	@Override
	public Fragment getItem(int position) {
		if (!mFragments.containsKey(position)) {
			PrivacyBaseFragment fragment = null;
			switch (position) {
				case 0:
					fragment = PrivacyIntroFragment.newInstance(new Bundle());
					break;
				case 1:
					fragment = PrivacySettingsFragment.newInstance(new Bundle());
					break;
				case 2:
					fragment = PrivacyCustomFragment.newInstance(new Bundle());
					break;
			}

			fragment.setInteractionListener(mListener);
			mFragments.put(position, fragment);
		}

		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		// Fixed at three to match the positions getItem handles.
		return 3;
	}
}
