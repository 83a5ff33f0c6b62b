/*
 * Shows player passport data in a two-page pager, latest matches and transfers, titled through the
 * pager indicator; a true "transfers" extra opens on the transfers page.
 */
package nl.vi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import nl.vi.R;
import nl.vi.fragment.PlayerPassportMatchesFragment;
import nl.vi.fragment.PlayerPassportTransfersFragment;
import nl.vi.util.Utils;

public class PlayerPassportActivity extends MainSlideActivity{

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			((ImageView)findViewById(R.id.action_bar_icon)).setImageResource(R.drawable.icon_spelerpaspoort);
			
			FrameLayout fl = (FrameLayout)findViewById(R.id.main_content);
			
			ViewPager viewPager = (ViewPager)getLayoutInflater().inflate(R.layout.viewpager, null);
			viewPager.setAdapter(new PlayerPassportAdapter(getSupportFragmentManager()));
			
			Utils.pageView("Spelerpaspoort");
			
			// Title order must match getItem's indices 0 and 1.
			enablePagerIndicator(viewPager, new String[] {"Laatste wedstrijden", "Transfers"});
			
			fl.addView(viewPager);
			
			boolean switchToTransfers = getIntent().getBooleanExtra("transfers", false);
			if (switchToTransfers) {
				// Called after the adapter is set, so page 1 exists.
				viewPager.setCurrentItem(1);
			}
	 }

	 private class PlayerPassportAdapter extends FragmentPagerAdapter {

			public PlayerPassportAdapter(FragmentManager fm) {
				super(fm);
			}

			@Override
			public Fragment getItem(int i) {
				// Every index other than 0 gives the transfers fragment; getCount limits indices
				// to 0 and 1.
				if (i == 0)
					return new PlayerPassportMatchesFragment();
				else
					return new PlayerPassportTransfersFragment();
			}

			@Override
			public int getCount() {
				return 2;
			}
	 }
}
