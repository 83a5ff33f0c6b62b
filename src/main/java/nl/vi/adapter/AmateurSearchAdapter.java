/*
 * Displays a list of plain strings in which each string encodes its own row kind. A string
 * containing "HEADER" becomes a section header showing the text after its first comma, and any
 * other string becomes a search row. Regular rows show the part after the first comma, or the
 * whole string when there is no comma, with " standaard" removed. iconsType decides whether rows
 * with a comma get a star, and each setter swaps data or icon mode and refreshes the list.
 */
package nl.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nl.vi.R;

public class AmateurSearchAdapter extends BaseAdapter {

	private ArrayList<String> items;
	private LayoutInflater inflater;

	public enum IconsType {
		STAR, NOTHING
	}

	private IconsType iconsType;

	public AmateurSearchAdapter(Context context, ArrayList<String> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		iconsType = IconsType.NOTHING;
	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void disableItemBackground() {
		iconsType = IconsType.NOTHING;
		notifyDataSetChanged();
	}

	public void setIconsType(IconsType type) {
		iconsType = type;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// items must not be null, because the constructor and setItems store whatever they
		// receive.
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		String item = getItem(position);
		HolderView holderView = null;
		// Header rows are inflated fresh on every call and never tagged, so the regular branch
		// reuses a convertView only when it carries a HolderView tag. Example: "HEADER,Clubs"
		// shows "Clubs".
		if (item.contains("HEADER")) {
			convertView = inflater.inflate(R.layout.newsitemheaderview, null);
			TextView textView = (TextView) convertView.findViewById(R.id.text);
			convertView.setBackgroundResource(R.drawable.list_header);
			textView.setText(item
					.substring(item.indexOf(",") + 1, item.length()));
		} else {
			if (convertView != null && convertView.getTag() != null) {
				holderView = (HolderView) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.advancedsearchrowitem,
						null);
				holderView = new HolderView();
				holderView.text = (TextView) convertView
						.findViewById(R.id.advanced_search_rowitem_label);
				holderView.thumbnail = (ImageView) convertView
						.findViewById(R.id.advanced_search_rowitem_thumbnail);
				convertView.findViewById(R.id.advanced_search_rowitem_image)
						.setVisibility(View.GONE);
				convertView.setTag(holderView);
			}

			// Example: "12,Team X standaard" shows "Team X", and plain "Team X standaard" also
			// shows "Team X".
			if (!item.contains(",")) {
				holderView.text.setText(item.replace(" standaard", ""));
			} else {
				String text = item.substring(item.indexOf(",") + 1,
						item.length());
				holderView.text.setText(text.replace(" standaard", ""));
			}

			switch (iconsType) {
			case NOTHING:
				holderView.thumbnail.setImageDrawable(null);
				break;
			// Only items with a comma get the star. The others are cleared because a recycled row
			// may still hold one.
			case STAR:
				if (item.contains(","))
					holderView.thumbnail
							.setImageResource(R.drawable.icon_star_selected);
				else
					holderView.thumbnail.setImageDrawable(null);
				break;
			}
		}

		return convertView;
	}

	class HolderView {
		private TextView text;
		private ImageView thumbnail;
	}

}
