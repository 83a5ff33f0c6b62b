/*
 * Hosts a news list for one feed type and opens selected articles in NewsActivity. A multi-pane
 * flag, fixed at creation for landscape tablets, decides whether the item fragment and the list
 * swap places in main_content. reload optionally clears the service's cached items, the item view
 * and the list, then starts FetchNewsService for the type and URL.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import java.util.HashMap;

import nl.vi.R;
import nl.vi.fragment.NewsItemFragment;
import nl.vi.fragment.NewsListFragment;
import nl.vi.model.NewsItem;
import nl.vi.service.FetchNewsService;
import nl.vi.share.INewsActivity;
import nl.vi.util.Utils;

public class NewsListActivity extends MainSlideActivity implements INewsActivity {

	private NewsListFragment listFragment;
	private NewsItemFragment itemFragment;
	
	private boolean multiPane;
	private FetchNewsService.Type type;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ImageView)findViewById(R.id.action_bar_icon)).setImageResource(R.drawable.icon_news);
		// Defaults to NORMAL; a "radio" extra of any value overrides it with RADIO.
		type = FetchNewsService.Type.values()[getIntent().getIntExtra("type", FetchNewsService.Type.NORMAL.ordinal())];
	
		if (getIntent().hasExtra("radio")) {
			type = FetchNewsService.Type.RADIO;
		}
		
		listFragment = new NewsListFragment(type);
		// Created here but not added; later code only tests, clears and removes it.
		itemFragment = new NewsItemFragment(type);
		
		// Decided once; rotating creates a new activity that decides again.
		multiPane = Utils.isTablet(this) && Utils.isInLandscape(this);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.main_content, listFragment);
		transaction.commit();
	
		Utils.pageView("Nieuws");
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	public void reload(boolean clear, FetchNewsService.Type type, String url) {
		if (clear) {
			// Clears the service's list for this type in place.
			FetchNewsService.getNewsItems(type).clear();
			
			// In single pane the item fragment is swapped back for the list.
			if (itemFragment.isVisible()) {
				itemFragment.clearView();
				if (!multiPane) {
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					transaction.remove(itemFragment);
					transaction.add(R.id.main_content, listFragment);
					transaction.commit();
				}
			}
			
			listFragment.reset(type, url);
		}
		
		Intent intent = new Intent(this, FetchNewsService.class);
		intent.putExtra("type", type.ordinal());
		
		// Without a URL the service receives only the type.
		if (url != null) {
			intent.putExtra("url", url);
		}
		
		startService(intent);
	}
	
	@Override
	public void openNewsItem(NewsItem newsItem) {
		Intent intent = new Intent(this, NewsActivity.class);
		intent.putExtra("type", type.ordinal());
		intent.putExtra("newsItem", newsItem);
		startActivity(intent);
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("titel", newsItem.getTitle());
		Utils.pageView("Nieuws - Artikel", params);	
	}
	
	public void loadNewsItem(int id) {
		// Brings the list back in single pane; commitAllowingStateLoss still commits after state
		// is saved, at the risk of the change being lost on restore.
		if (!multiPane && itemFragment != null && !listFragment.isAdded()) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.remove(itemFragment);
			transaction.add(R.id.main_content, listFragment);
			transaction.commitAllowingStateLoss();
		}
		
		listFragment.refresh();
	}
	
	public boolean listVisible() {
		return listFragment != null && listFragment.isAdded();
	}

	public boolean isMultiPane() {
		return multiPane;
	}
}
