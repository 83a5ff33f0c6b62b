/*
 * Supplies the two pages of the media pager, a video list at position 0 and an audio list at
 * position 1, together with their tab titles. Fragments are made on first request and kept in a
 * map by position, so later getItem calls for the same position return the same instance.
 */
package nl.vi.feature.media.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

import nl.vi.R;
import nl.vi.feature.media.list.MediaListContract;
import nl.vi.feature.media.list.MediaListFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseFragment;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps position to fragment and is filled lazily by getItem.
     */
    HashMap<Integer, BaseFragment> mFragments = new HashMap<>();

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments.containsKey(position)) {
            return mFragments.get(position);
        } else {
            // Only positions 0 and 1 create a fragment; any other position adds no entry to the
            // map.
            switch (position) {
                case 0:
                    Bundle videoArgs = MediaListFragment.createArgs(MediaListContract.TYPE_VIDEO);
                    mFragments.put(position, MediaListFragment.newInstance(videoArgs));
                    break;
                case 1:
                    Bundle audioArgs = MediaListFragment.createArgs(MediaListContract.TYPE_AUDIO);
                    mFragments.put(position, MediaListFragment.newInstance(audioArgs));
                    break;
            }
            return mFragments.get(position);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch(position) {
            case 0: return ConfigHelper.getString(R.string.text_media_video);
            case 1: return ConfigHelper.getString(R.string.text_media_audio);
            // Positions outside the two pages get a placeholder title.
            default: return "?";
        }
    }
}
