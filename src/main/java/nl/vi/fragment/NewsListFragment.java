/*
 * Shows a pull-to-refresh list of news items for one FetchNewsService.Type, loading them through
 * FetchNewsService and listening for its broadcasts. A refresh starts the service with the type
 * ordinal and the url. The service answers with a stop or unable-to-connect broadcast whose action
 * follows from the type, and the receiver then reloads the adapter from the service's stored items
 * or shows a toast. The receiver is registered in onCreate and unregistered in onDestroy, so type
 * must be non-null by onCreate, since registerReceivers switches on it. NORMAL lists also request
 * more items when scrolled to the end, showing a loading footer meanwhile.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;

import eu.dorteto.PullToRefreshListView;

import nl.vi.R;
import nl.vi.adapter.NewsAdapter;
import nl.vi.model.Club;
import nl.vi.model.NewsItem;
import nl.vi.service.FetchNewsService;
import nl.vi.service.FetchNewsService.Type;
import nl.vi.share.INewsActivity;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

public class NewsListFragment extends Fragment implements AdapterView.OnItemClickListener,
		PullToRefreshListView.OnRefreshListener, AbsListView.OnScrollListener {

	/**
	 * Created in onCreate and filled from items FetchNewsService already holds, then refilled on
	 * each stop broadcast.
	 */
	private NewsAdapter adapter;
	private BroadcastReceiver broadcastReceiver;
	/**
	 * Selects the broadcast actions, the layout extras and what is sent to the service; only its
	 * ordinal survives recreation.
	 */
	private Type type;
	private PullToRefreshListView list;
	/**
	 * Default feed url with two format placeholders; this fragment passes it to the service
	 * unformatted.
	 */
	private String url = "http://msn.vi.nl/Mobiel-nieuws-en-video.htm?feedlimit=%d&timestamp=%s";
	/**
	 * Loading row at the list end; it stays GONE unless a load-more is running, and onScroll
	 * checks that to avoid sending a second request.
	 */
	private View footerView;
	/**
	 * Used to look up stored club items; stays 0 unless built from a Club.
	 */
	private int clubId = 0;

	public NewsListFragment() {
	}

	public NewsListFragment(String url) {
		this.url = url;
	}

	public NewsListFragment(Club club) {
		this.url = club.getNewsUrl();
		this.clubId = club.getId();
		this.type = Type.CLUBNEWS;
	}

	/**
	 * ORANJE_CLIPS replaces the default url with the fixed clips feed; other types keep the
	 * default.
	 */
	public NewsListFragment(FetchNewsService.Type wich) {
		this.type = wich;
		if (wich == Type.ORANJE_CLIPS) {
			this.url = "http://msn.vi.nl/Mobiel-video-VI-Oranje.htm";
		}
	}

	public NewsListFragment(FetchNewsService.Type wich, String url) {
		type = wich;
		this.url = url;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only type is saved, so a restored fragment, which Android rebuilds through the
		// no-argument constructor, falls back to the default url and clubId 0.
		outState.putInt("type", type.ordinal());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Debug.print("LF", "onCreate");
		if (savedInstanceState != null) {
			// Restores by ordinal, so the enum order must match between saving and restoring.
			type = Type.values()[savedInstanceState.getInt("type")];
		}
		registerReceivers();
		// Clips start loading at once with their fixed url and record a page view.
		if (type == Type.ORANJE_CLIPS) {
			Intent i = new Intent(getActivity(), FetchNewsService.class);
			i.putExtra("type", type.ordinal());
			i.putExtra("url", "http://msn.vi.nl/Mobiel-video-VI-Oranje.htm");
			getActivity().startService(i);

			Utils.pageView("Voetbal International - Clips");
		}
		if (type == Type.RECENT_MEDIA) {
			adapter = new NewsAdapter(getActivity(), 6);
		} else {
			adapter = new NewsAdapter(getActivity());
		}
		// Shows items loaded earlier straight away, before any new fetch returns.
		adapter.setNewsItems(FetchNewsService.getNewsItems(type, clubId), FetchNewsService.getFeaturedCount(type), type);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without a parent and hidden until onScroll starts a load-more.
		footerView = inflater.inflate(R.layout.list_footer_loading, null);
		footerView.setVisibility(View.GONE);

		View view = inflater.inflate(R.layout.newslistfragment, container, false);
		list = (PullToRefreshListView) view.findViewById(R.id.list);
		list.addFooterView(footerView);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		list.setOnRefreshListener(this);

		// Media lists get a second, empty footer with 70 px top padding, leaving space below the
		// last item.
		if (type == Type.RECENT_MEDIA || type == Type.RADIO || type == Type.VIDEO) {
			FrameLayout fl = new FrameLayout(getActivity());
			fl.setPadding(0, 70, 0, 0);
			list.addFooterView(fl);
		}

		if (type == Type.ORANJE_CLIPS) {
			list.setEasterEgg(true);
		}

		// With no items the header shows its refreshing state; onResume then starts the fetch.
		if ((adapter == null || adapter.getNewsItemCount() == 0)) {
			// not yet loaded: show 'loading'
			list.setRefreshing();
		}

		if (type == Type.NORMAL) {
			list.setOnScrollListener(this);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fetches on every resume while the adapter is still empty, for example after a failed
		// load.
		if (adapter.getNewsItemCount() == 0)
			onRefresh();
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// The reply comes back only as a broadcast, handled by NewsBroadcastReceiver.
		Intent i = new Intent(getActivity(), FetchNewsService.class);
		i.putExtra("type", type.ordinal());
		i.putExtra("url", url);
		getActivity().startService(i);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
		// skip the pull-to-refresh header row
		position -= 1;
		// Footer rows give positions at or past getCount and are ignored, as is the header, which
		// becomes -1.
		if (position < 0 || position >= adapter.getCount())
			return;

		final NewsItem newsItem = adapter.getItem(position);
		if (newsItem != null) {
			((INewsActivity) getActivity()).openNewsItem(newsItem);
		}
	}

	/**
	 * Lets callers outside the list trigger the same refresh with the header shown.
	 */
	public void refresh() {
		list.setRefreshing();
		onRefresh();
	}

	/**
	 * Only the stop and error actions of the current type are acted on; the start action it is
	 * also registered for matches neither branch.
	 */
	private class NewsBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Debug.print("RECEIVED BROADCAST:", intent.getAction());
			String start = "";
			// The action is rebuilt from type on each broadcast, so after reset it follows the new
			// type; every type other than NORMAL, CLUBNEWS and ORANJE_CLIPS shares the MEDIA
			// actions.
			switch (type) {
				case NORMAL:
					start = "nl.vi.BC_LOADING_STOP_NEWS_NORMAL";
					break;
				case CLUBNEWS:
					start = "nl.vi.BC_LOADING_STOP_NEWS_CLUB";
					break;
				case ORANJE_CLIPS:
					start = "nl.vi.BC_LOADING_STOP_NEWS_CLIPS";
					break;
				default:
					start = "nl.vi.BC_LOADING_STOP_NEWS_MEDIA";
					break;
			}
			if (intent.getAction().equals(start)) {
				// Rereads items from the service and resets both the header and the load-more
				// footer, so a new load-more can fire.
				adapter.setNewsItems(FetchNewsService.getNewsItems(type), FetchNewsService.getFeaturedCount(type), type);
				if (list != null)
					list.onRefreshComplete();
				if (footerView != null) {
					footerView.setVisibility(View.GONE);
				}
			} else {

				start = "";
				switch (type) {
					case NORMAL:
						start = "nl.vi.BC_UNABLE_TO_CONNECT_NEWS_NORMAL";
						break;
					case CLUBNEWS:
						start = "nl.vi.BC_UNABLE_TO_CONNECT_NEWS_CLUB";
						break;
					case ORANJE_CLIPS:
						start = "nl.vi.BC_UNABLE_TO_CONNECT_NEWS_CLIPS";
						break;
					default:
						start = "nl.vi.BC_UNABLE_TO_CONNECT_NEWS_MEDIA";
						break;
				}

				// On failure the indicators are cleared the same way and the adapter keeps its
				// current items.
				if (intent.getAction().equals(start)) {
					if (list != null)
						list.onRefreshComplete();
					if (footerView != null) {
						footerView.setVisibility(View.GONE);
					}

					Toast.makeText(getActivity(), getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Switches a live fragment to another feed: re-registers for the new type's actions, shows
	 * that type's stored items with a featured count of 0, then fetches.
	 */
	public void reset(Type wich, String url) {
		type = wich;
		this.url = url;
		// A receiver exists only once onCreate has run; before that nothing is re-registered here.
		if (broadcastReceiver != null) {
			getActivity().unregisterReceiver(broadcastReceiver);
			registerReceivers();
		}
		if (adapter != null)
			adapter.setNewsItems(FetchNewsService.getNewsItems(wich), 0, wich);
		onRefresh();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (type != Type.RECENT_MEDIA) {
			// Fires only when the list is longer than the screen, its last row is visible and no
			// load-more is running; for example 20 rows, 8 visible and first visible 12 gives 12 +
			// 8 >= 20.
			if (totalItemCount > visibleItemCount && (firstVisibleItem + visibleItemCount) >= totalItemCount && footerView != null && footerView.getVisibility() == View.GONE) {
				footerView.setVisibility(View.VISIBLE);

				Intent i = new Intent(getActivity(), FetchNewsService.class);
				i.putExtra("type", type.ordinal());
				i.putExtra("url", url);
				// Marks the request as a load-more, unlike the one from onRefresh.
				i.putExtra("increment", true);
				getActivity().startService(i);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Creates a new receiver and listens for the start, stop and error actions of the current
	 * type; RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
	 */
	private void registerReceivers() {
		broadcastReceiver = new NewsBroadcastReceiver();
		String actionStart = "";
		String actionStop = "";
		String actionError = "";
		switch (type) {
			case NORMAL:
				actionStart = "nl.vi.BC_LOADING_START_NEWS_NORMAL";
				actionStop = "nl.vi.BC_LOADING_STOP_NEWS_NORMAL";
				actionError = "nl.vi.BC_UNABLE_TO_CONNECT_NEWS_NORMAL";
				break;
			case CLUBNEWS:
				actionStart = "nl.vi.BC_LOADING_START_NEWS_CLUB";
				actionStop = "nl.vi.BC_LOADING_STOP_NEWS_CLUB";
				actionError = "nl.vi.BC_UNABLE_TO_CONNECT_NEWS_CLUB";
				break;
			case ORANJE_CLIPS:
				actionStart = "nl.vi.BC_LOADING_START_NEWS_CLIPS";
				actionStop = "nl.vi.BC_LOADING_STOP_NEWS_CLIPS";
				actionError = "nl.vi.BC_UNABLE_TO_CONNECT_NEWS_CLIPS";
				break;
			default:
				actionStart = "nl.vi.BC_LOADING_START_NEWS_MEDIA";
				actionStop = "nl.vi.BC_LOADING_STOP_NEWS_MEDIA";
				actionError = "nl.vi.BC_UNABLE_TO_CONNECT_NEWS_MEDIA";
				break;
		}

		IntentFilter f = new IntentFilter(actionStart);
		f.addAction(actionStop);
		f.addAction(actionError);

		getActivity().registerReceiver(broadcastReceiver, f, Context.RECEIVER_NOT_EXPORTED);
	}
}
