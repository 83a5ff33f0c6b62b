/*
 * Shows recent tweets for a fixed search query. onCreate registers for the search service's
 * finished and failed broadcasts, starts SearchService with the query, and attaches an adapter
 * that starts empty. When the finished broadcast arrives, the adapter takes the tweets
 * SearchService holds for that same query string. The receiver lives from onCreate until
 * onDestroy.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import nl.privavan.DateTime;
import nl.privavan.twitter.SearchService;
import nl.privavan.twitter.Tweet;
import nl.vi.R;
import nl.vi.util.Utils;

public class TwitterFragment extends android.support.v4.app.ListFragment {
	/**
	 * Created with the fragment so it exists before setListAdapter; it starts with an empty list,
	 * so the list shows no rows until the broadcast arrives.
	 */
	private TweetAdapter adapter = new TweetAdapter();
	/**
	 * Serves both as the query sent to the service and as the key for reading the results back, so
	 * the two cannot drift apart.
	 */
	private final static String SEARCH_STRING = "from:VITV";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IntentFilter intentfilter = new IntentFilter("nl.privavan.twitter.STOP_LOADING_TWEETS");
		intentfilter.addAction("nl.privavan.twitter.UNABLE_TO_LOAD_TWEETS");
		getActivity().registerReceiver(receiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);

		// Start the search
		Intent intent = new Intent(getActivity(), SearchService.class);
		intent.putExtra("query", SEARCH_STRING);
		getActivity().startService(intent);

		// Set the adapter
		setListAdapter(adapter);

		// Page view
		Utils.pageView("Voetbal International - Twitter");
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("nl.privavan.twitter.STOP_LOADING_TWEETS".equals(intent.getAction())) {
				// Tweets are looked up by the same query string that was sent in the intent.
				adapter.setTweets(SearchService.getTweets(SEARCH_STRING));
			} else {
				Toast.makeText(context, R.string.unable_to_connect, Toast.LENGTH_SHORT).show();
			}
		}
	};

	private class TweetAdapter extends BaseAdapter {
		private ArrayList<Tweet> tweets = new ArrayList<Tweet>();

		public void setTweets(ArrayList<Tweet> tweets) {
			// The given list is kept as is, and notifyDataSetChanged makes the list redraw with
			// the new count and rows.
			this.tweets = tweets;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return tweets.size();
		}

		@Override
		public Object getItem(int position) {
			return tweets.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The tweet's own id is used as the row id.
			return tweets.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Tweet tweet = tweets.get(position);
			// A new row is inflated only when there is no recycled view to reuse; the text fields
			// are reset on every call either way.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.twitter_row, null);
			}

			// Set fullname
			TextView fullname = (TextView) convertView.findViewById(R.id.fullname);
			fullname.setText(tweet.getFromUserName());

			// Set username
			TextView username = (TextView) convertView.findViewById(R.id.user_name);
			username.setText("@" + tweet.getFromUser());

			// Set body
			TextView body = (TextView) convertView.findViewById(R.id.body);
			body.setText(tweet.getText());

			// Set time ago in words
			TextView time = (TextView) convertView.findViewById(R.id.time);
			// The relative time is computed from getCreatedAt().getTime() each time the row is
			// bound.
			time.setText(DateTime.getRelativeTextualTime(getActivity(), tweet.getCreatedAt().getTime()));

			return convertView;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}
}
