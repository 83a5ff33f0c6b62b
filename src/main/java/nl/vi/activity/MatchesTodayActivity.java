/*
 * Lists today's matches in main_content and opens MatchActivity for the one selected.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import nl.vi.R;
import nl.vi.fragment.MatchesFragment;
import nl.vi.interfaces.OnSelectMatchListener;
import nl.vi.model.Match;

/**
 * This class shows the matches of today in a list.
 */
public class MatchesTodayActivity extends MainSlideActivity implements OnSelectMatchListener {
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		((ImageView) findViewById(R.id.action_bar_icon)).setImageResource(R.drawable.icon_nieuws);
		
		Fragment fragment = MatchesFragment.getTodayInstance();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.main_content, fragment);
		transaction.commit();
	}

	/**
	 * Only the match is passed, so MatchActivity reads top_competitie as false and uses its
	 * three-page layout.
	 */
	public void onSelectMatch(Match match) {
		Intent intent = new Intent(this, MatchActivity.class);
		intent.putExtra("match", match);
		startActivity(intent);
	}
	
}
