/*
 * Lays out a news list with section headers, a featured block and one advert row. When a layout
 * type applies, it runs header, featured items, ad, header, then the remaining items. For layout
 * types outside the view-type switch (CLUBNEWS, ORANJE_CLIPS), every position is a plain item.
 * setNewsItems chooses the layout type. getItemViewType assigns each position a row kind. getItem
 * removes the header and ad rows from a position to find the list index. getView builds or reuses
 * the view for that row kind.
 */
package nl.vi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.ads.AdLoader.Spot;
import nl.vi.model.NewsItem;
import nl.vi.model.NewsItem.TYPE;
import nl.vi.service.FetchNewsService.Type;
import nl.vi.util.EllipsizingTextView;
import nl.vi.view.AdView;
import nl.vi.util.LocalServer;

public class NewsAdapter extends BaseAdapter {
	private static final int VIEWTYPE_ITEM = 0;
	private static final int VIEWTYPE_FEATURED = 1;
	private static final int VIEWTYPE_HEADER = 2;
	private static final int VIEWTYPE_AD = 3;

	private AdView adView;
	private LayoutInflater inflater;
	/**
	 * -1 means no limit. Otherwise getNewsItemCount shows at most this many items. Example: limit
	 * 5 with 8 items gives 5.
	 */
	private int maxItems = -1;
	private Type type;
	private int featuredCount = 0;
	private ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();
	/**
	 * Set for media feeds: headers then render as the dummy layout and the ad uses the MEDIA spot.
	 * Nothing clears it, so it stays set on later calls.
	 */
	private boolean mediaHack;

	private class ViewHolder {
		public View layout;
		public ImageView thumbnailView;
		public ImageView overlay;
		public EllipsizingTextView titleView;
		public EllipsizingTextView descriptionView;
		public TYPE newsItemType;
	}

	public NewsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public NewsAdapter(Context context, int maxItems) {
		this(context);
		this.maxItems = maxItems;
	}

	public void setNewsItems(ArrayList<NewsItem> newsItems, int featuredCount,
			Type type) {
		this.newsItems = newsItems;
		this.featuredCount = featuredCount;
		this.type = type;
		// Media feeds get a featured block of at most three items and are then laid out as NORMAL.
		// Example: 2 items give featuredCount 2.
		if (type == Type.RECENT_MEDIA || type == Type.VIDEO || type == Type.RADIO) {
			this.featuredCount = Math.min(newsItems.size(), 3);
			this.type = Type.NORMAL;
			mediaHack = true;
		}
		notifyDataSetChanged();
	}

	public int getCount() {
		// add 3 for the two headers and one ad
		int count;
		// An empty list shows nothing, not even the headers or the ad.
		if (getNewsItemCount() == 0) {
			count = 0;
		}
		else if (type == Type.CLUBNEWS || type == Type.RADIO || type == Type.ORANJE_CLIPS) {
			// These types have no headers or ad, so every row is an item.
			count = getNewsItemCount();
		} else {
			count = getNewsItemCount() + 3;
		}
		return count;
	}
	
	public int getNewsItemCount() {
		return maxItems == -1 || maxItems > newsItems.size() ? newsItems.size()
				: maxItems;
	}

	public NewsItem getItem(int position) {
		NewsItem newsItem = null;
		int type = getItemViewType(position);
		if (type == VIEWTYPE_ITEM || type == VIEWTYPE_FEATURED) {
			if (this.type == Type.NORMAL) {
				// Maps a row to a list index. Items after the featured block also skip the ad and
				// second header, and every item skips the first header. Example with featuredCount
				// 3: position 6 gives 6 - 2 - 1 = 3, and position 2 gives 1.
				if (position > featuredCount) {
					position -= 2;
				}
				position--;
			}
			if (position >= 0 && position < newsItems.size()) {
				newsItem = newsItems.get(position);
			}
		}
		return newsItem;
	}

	public long getItemId(int position) {
		long id;
		switch (getItemViewType(position)) {
		case VIEWTYPE_ITEM:
		case VIEWTYPE_FEATURED:
			id = getItem(position).getId();
			break;
		case VIEWTYPE_AD:
			id = 100;
			break;
		case VIEWTYPE_HEADER:
			// The two headers get ids 0 and 1 and the ad gets 100, so that hasStableIds can hold
			// for rows that have no news item.
			id = position == 0 ? 0 : 1;
			break;
		default:
			id = -1;
			break;
		}
		return id;
	}

	public boolean hasStableIds() {
		return true;
	}

	public int getViewTypeCount() {
		// item, featured, header and ad
		return 4;
	}

	public boolean areAllItemsEnabled() {
		return false;
	}

	public boolean isEnabled(int position) {
		boolean result = true;
		switch (getItemViewType(position)) {
		case VIEWTYPE_HEADER:
			result = false;
			break;
		}
		return result;
	}

	public int getItemViewType(int position) {
		int viewType;
		switch (type) {
		case RECENT_MEDIA:
		case VIDEO:
		case NORMAL:
			// Example with featuredCount 3: 0 is a header, 1 to 3 are featured, 4 is the ad, 5 is
			// the second header, and 6 onward are items.
			if (position == 0 || position == featuredCount + 2) {
				viewType = VIEWTYPE_HEADER;
			} else if (position == featuredCount + 1) {
				viewType = VIEWTYPE_AD;
			} else if (position <= featuredCount) {
				viewType = VIEWTYPE_FEATURED;
			} else {
				viewType = VIEWTYPE_ITEM;
			}
			break;
		default:
			viewType = VIEWTYPE_ITEM;
			break;
		}
		return viewType;
	}

	public View getView(int position, View view, ViewGroup group) {
		View result;
		switch (getItemViewType(position)) {
		case VIEWTYPE_ITEM:
		case VIEWTYPE_FEATURED:
			result = getItemView(position, view);
			break;
		case VIEWTYPE_HEADER:
			// Header views are inflated fresh on each call, never taken from the recycled view.
			if (mediaHack) {
				result = inflater.inflate(R.layout.dummy, null);
			} else {
				result = inflater.inflate(R.layout.newsitemheaderview, null);
				TextView textView = (TextView) result.findViewById(R.id.text);
				result.setBackgroundResource(R.drawable.tableview_header_dark);
				if (position == 0) {
					textView.setText(R.string.news_list_header_featured);
				} else {
					textView.setText(R.string.news_list_header);
				}
			}
			break;
		case VIEWTYPE_AD:
			// One AdView is created lazily and returned for the ad row every time. Its spot is
			// fixed when it is first created.
			if (adView == null) {
				adView = new AdView(inflater.getContext());
				adView.setSpot(mediaHack ? Spot.MEDIA : Spot.NEWSLIST);
			}
			result = adView;
			break;
		default:
			result = view;
			break;
		}
		return result;
	}

	private View getItemView(int position, View view) {
		NewsItem newsItem = getItem(position);

		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.newsitemview, null);
			holder = new ViewHolder();
			view.setTag(holder);
			holder.layout = view.findViewById(R.id.layout);
			holder.thumbnailView = (ImageView) view
					.findViewById(R.id.thumbnail);
			holder.overlay = (ImageView) view.findViewById(R.id.overlay);
			holder.titleView = (EllipsizingTextView) view
					.findViewById(R.id.title);
			holder.descriptionView = (EllipsizingTextView) view
					.findViewById(R.id.description);
			holder.titleView.setMaxLines(2);
			holder.descriptionView.setMaxLines(2);

			// A fresh holder claims ARTICLE, so an article in a new view skips the overlay switch
			// below. The overlay then keeps whatever state the layout gives it.
			holder.newsItemType = TYPE.ARTICLE; // default
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Featured items use light text on the featured background; other items use dark text on
		// the normal one.
		if (newsItem.isFeatured()) {
			holder.titleView.setTextColor(0xFFFFFFFF);
			holder.descriptionView.setTextColor(Color.parseColor("#d8e1c8"));
			holder.layout.findViewById(R.id.news_text_row).setBackgroundResource(
					R.drawable.news_bg_featured_selector);
		} else {
			holder.titleView.setTextColor(Color.parseColor("#252525"));
			holder.descriptionView.setTextColor(Color.parseColor("#424242"));
			holder.layout.findViewById(R.id.news_text_row).setBackgroundResource(
					R.drawable.news_bg_selector);
		}

		// The cache duration is 1000 * 60 * 60 * 24 ms, one day. The placeholder is shown until
		// the image loads.
		UrlImageViewHelper.setUrlDrawable(holder.thumbnailView,
				LocalServer.url(newsItem.getImageThumbnailUrl()),
				R.drawable.vi_placeholder_image, 1000 * 60 * 60 * 24);

		// The overlay is only changed when the item's type differs from the type this view last
		// showed. This saves work when a recycled view gets an item of the same type.
		if (!newsItem.getType().equals(holder.newsItemType)) {
			switch (newsItem.getType()) {
			case RADIO:
				holder.overlay.setVisibility(View.VISIBLE);
				holder.overlay.setImageResource(R.drawable.radio_item_overlay);
				break;
			case VIDEO:
				holder.overlay.setVisibility(View.VISIBLE);
				holder.overlay.setImageResource(R.drawable.video_item_overlay);
				break;
			case SPORT1:
				holder.overlay.setVisibility(View.VISIBLE);
				holder.overlay.setImageResource(R.drawable.sport1_item_overlay);
				break;
			default:
				holder.overlay.setVisibility(View.GONE);
				break;
			}
		}
		holder.newsItemType = newsItem.getType();
		holder.titleView.setText(newsItem.getTitle());
		holder.descriptionView.setText(newsItem.getDescription());
		return view;
	}
}
