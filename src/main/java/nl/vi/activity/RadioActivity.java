/*
 * Lists radio clips in a NewsListFragment with a fixed feed URL and opens a selected clip in
 * NewsActivity.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import nl.vi.R;
import nl.vi.fragment.NewsListFragment;
import nl.vi.model.NewsItem;
import nl.vi.service.FetchNewsService;
import nl.vi.share.INewsActivity;
import nl.vi.util.Utils;

public class RadioActivity extends MainSlideActivity implements INewsActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		((ImageView)findViewById(R.id.action_bar_icon)).setImageResource(R.drawable.icon_radio);
		
		NewsListFragment newsList = new NewsListFragment(FetchNewsService.Type.RADIO, "http://feeds.example/Mobiel-radio.htm");
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.main_content, newsList);
		transaction.commit();
		
		Utils.pageView("Radio clips");
	}
	
	@Override
	public void openNewsItem(NewsItem newsItem) {
		Intent intent = new Intent(this, NewsActivity.class);
		// With RADIO as the type, NewsActivity neither loads more items nor inserts ads, which it
		// does only for NORMAL.
		intent.putExtra("type", FetchNewsService.Type.RADIO.ordinal());
		intent.putExtra("newsItem", newsItem);
		startActivity(intent);
	}
}
