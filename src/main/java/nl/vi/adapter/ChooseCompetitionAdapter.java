/*
 * Shows competitions grouped under section headers, with an optional favourites checkbox per row.
 * An optional leading today section adds a header and a pseudo competition. The constructor walks
 * the competitions once and records, as a header position, where the first competition of each
 * tracked type sits. It pushes every extra row onto indexes, whose size is therefore the number of
 * non-competition rows. getItemViewType, getItem and realPosition use those positions to spot
 * header rows and map a list position back to an index in competitions. Checkbox changes go to the
 * context when it implements OnCompetitionCheckedListener.
 */
package nl.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.Stack;

import nl.vi.R;
import nl.vi.model.Competition;
import nl.vi.util.ArraySet;
import nl.vi.util.Utils;
import nl.vi.util.LocalServer;

public class ChooseCompetitionAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
	private ArrayList<Competition> competitions;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * These serve as view type indexes, so they must stay within 0 and getViewTypeCount() - 1.
	 */
	private static int COMPETITION_VIEW = 0;
	private static int HEADER_VIEW = 1;
	private ArraySet<Integer> favoriteCompetitions;
	private boolean checkboxMode = false;

	private boolean wedstrijdenVanVandaag = false;

	private static final String VANDAAG_HEADER = "Vandaag";

	/**
	 * List positions of the header rows. -1 means no competition of that type was found, and it
	 * matches no position.
	 */
	private Integer topcompetitiesHeader = 0;
	private Integer bekerHeader = -1;
	private Integer overigHeader = -1;
	private Integer toernooiHeader = -1;
	private Integer vriendschappelijkHeader = -1;
	private static final String WEDSTRIJDEN_VAN_VANDAAG = "Wedstrijden van vandaag";

	/**
	 * Only its size is read, as the count of rows that are not competitions.
	 */
	private Stack<Integer> indexes = new Stack<Integer>();

	public ChooseCompetitionAdapter(Context context,
			ArrayList<Competition> competitions,
			ArraySet<Integer> favoriteCompetitions, boolean checkboxMode,
			boolean wedstrijdenVanVandaag) {
		this.context = context;
		this.competitions = competitions;
		this.checkboxMode = checkboxMode;
		this.favoriteCompetitions = favoriteCompetitions;
		this.wedstrijdenVanVandaag = wedstrijdenVanVandaag;

		// Positions 0 and 1 go to the today header and the pseudo competition, so the top header
		// moves to position 2.
		if (this.wedstrijdenVanVandaag) {
			topcompetitiesHeader = 2;
			indexes.push(0);
			indexes.push(0);
		}

		indexes.push(topcompetitiesHeader);

		// a header row goes before the first competition of each type
		for (int i = 0; i < competitions.size(); i++) {
			Competition competition = competitions.get(i);
			String type = competition.getType();

			// Only these four types get a header, placed before their first occurrence. The
			// positions therefore match the list only when competitions of one type are
			// contiguous, and any other type shows under whichever header precedes it.
			if (Competition.TYPE_OVERIG.toLowerCase().equals(
					type.toLowerCase())
					&& overigHeader == -1) {
				// indexes.size() is the number of extra rows already placed, so the header lands
				// directly before competition i. Example without the today section: indexes holds
				// only the top header, so a first cup at i = 3 gets its header at 1 + 3 = 4 and
				// shows itself at 5.
				overigHeader = indexes.size() + i;
				indexes.push(overigHeader);
			} else if (Competition.TYPE_BEKER.toLowerCase().equals(
					type.toLowerCase())
					&& bekerHeader == -1) {
				bekerHeader = indexes.size() + i;
				indexes.push(bekerHeader);
			} else if (Competition.TYPE_TOERNOOI.toLowerCase().equals(
					type.toLowerCase())
					&& toernooiHeader == -1) {
				toernooiHeader = indexes.size() + i;
				indexes.push(toernooiHeader);
			} else if (Competition.TYPE_INTERLANDS.toLowerCase().equals(
					type.toLowerCase())
					&& vriendschappelijkHeader == -1) {
				vriendschappelijkHeader = indexes.size() + i;
				indexes.push(vriendschappelijkHeader);
			}
		}
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Does not refresh the list, so new favourites show only when rows are next bound.
	 */
	public void setFavoriteCompetitions(ArraySet<Integer> favs) {
		this.favoriteCompetitions = favs;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == topcompetitiesHeader || position == bekerHeader
				|| position == overigHeader || position == toernooiHeader
				|| position == vriendschappelijkHeader
				|| (wedstrijdenVanVandaag && position == 0))
			return HEADER_VIEW;
		return COMPETITION_VIEW;
	}

	@Override
	public int getCount() {
		return competitions.size() + indexes.size();
	}

	@Override
	public Competition getItem(int position) {
		if (position == topcompetitiesHeader || position == bekerHeader
				|| position == overigHeader || position == toernooiHeader
				|| position == vriendschappelijkHeader
				|| (wedstrijdenVanVandaag && position == 0))
			return null;
		// The pseudo entry is built anew on each call and never stored in competitions. It is
		// marked by an id and season id of -100.
		if (wedstrijdenVanVandaag && position == 1) {

			Competition competition = new Competition();

			competition.setName(WEDSTRIJDEN_VAN_VANDAAG);
			competition.setId(-100);
			competition.setSeasonId(-100);

			return competition;
		}

		return competitions.get(realPosition(position));
	}

	// maps a list position to an index in competitions by skipping the header rows before it
	private int realPosition(int position) {
		// Subtracts the top header, the two today rows when present, and one for each tracked
		// header before the position. In the cup example, position 5 gives 5 - 1 - 1 = 3, since 5
		// > 4. With the today section, the first competition sits at 3 and maps to 3 - 1 - 2 = 0.
		int id = position - 1;
		id = wedstrijdenVanVandaag ? id - 2 : id;
		id = vriendschappelijkHeader != -1 && position > vriendschappelijkHeader ? id - 1
				: id;
		id = toernooiHeader != -1 && position > toernooiHeader ? id - 1 : id;
		id = bekerHeader != -1 && position > bekerHeader ? id - 1 : id;
		id = overigHeader != -1 && position > overigHeader ? id - 1 : id;
		return id;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int getViewTypeCount() {
		// With two types, ListView recycles headers only into headers, so the tag casts in
		// getHeaderView and getView find their own holder class.
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	private void onCompetitionChecked(Competition c, boolean isChecked) {
		if (context instanceof OnCompetitionCheckedListener) {
			((OnCompetitionCheckedListener) context)
					.onCompetitionChecked(c, isChecked);
		}
	}

	public interface OnCompetitionCheckedListener {
		public void onCompetitionChecked(Competition c, boolean isChecked);
	}

	private static class HeaderViewHolder {
		private TextView textView;
	}

	private View getHeaderView(int position, Competition competition,
			View convertView) {
		HeaderViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.newsitemheaderview, null);
			holder = new HeaderViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.text);

			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}

		// The label falls back to TYPE_OVERIG when the following competition's type matches none
		// of the checks.
		String type = Competition.TYPE_OVERIG;

		if (wedstrijdenVanVandaag && position == 0) {
			type = VANDAAG_HEADER;
		} else if (competition != null) {
			if (Competition.TYPE_BEKER.toLowerCase().equals(
					competition.getType().toLowerCase()))
				type = Competition.TYPE_BEKER;
			else if (Competition.TYPE_COMPETITIE.toLowerCase().equals(
					competition.getType().toLowerCase()))
				type = Competition.TYPE_COMPETITIE;
			else if (Competition.TYPE_TOERNOOI.toLowerCase().equals(
					competition.getType().toLowerCase()))
				type = Competition.TYPE_TOERNOOI;
			else if (Competition.TYPE_INTERLANDS.toLowerCase().equals(
					competition.getType().toLowerCase()))
				type = Competition.TYPE_INTERLANDS;
		}
		holder.textView.setText(type);
		return convertView;
	}

	private static class ViewHolder {
		private ImageView logoView;
		private TextView nameView;
		private CheckBox checkbox;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == HEADER_VIEW) {
			// A header's label comes from the competition on the next row, which is the first of
			// its group. For the today header at 0, the position check in getHeaderView sets the
			// label instead.
			Competition competition = getItem(position + 1);
			return getHeaderView(position, competition, convertView);
		}

		Competition competition = getItem(position);
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choosecompetitionitem,
					null);

			holder = new ViewHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.checkbox = (CheckBox) convertView
					.findViewById(R.id.checkbox);

			// The logo box is sized once at inflation, with both sides from
			// Utils.getPixels(context, 40), and recycled rows keep that size.
			ViewGroup.LayoutParams lp = holder.logoView.getLayoutParams();
			lp.height = Utils.getPixels(context, 40);
			lp.width = Utils.getPixels(context, 40);
			holder.logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.logoView.setLayoutParams(lp);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameView.setText(competition.getName());

		if (checkboxMode) {
			holder.checkbox.setVisibility(View.VISIBLE);
			// The tag carries the competition so that onCheckedChanged knows which row changed.
			holder.checkbox.setTag(competition);
			// The listener is removed before setChecked so that binding a recycled row reports no
			// change to the context; it is restored afterwards.
			holder.checkbox.setOnCheckedChangeListener(null);
			holder.checkbox.setChecked(favoriteCompetitions
					.contains(competition.getId()));
			holder.checkbox.setOnCheckedChangeListener(this);
		} else {
			holder.checkbox.setVisibility(View.GONE);
		}

		// The logo URL embeds the competition id, and the image is cached for one week with
		// comp_unknown_ as its placeholder.
		String logoUrl = String
				.format("http://cache.images.globalsportsmedia.com/soccer/competitions/150x150/%d.png",
						competition.getId());
		UrlImageViewHelper.setUrlDrawable(holder.logoView, LocalServer.url(logoUrl),
				R.drawable.comp_unknown_, 7 * 24 * 3600000);

		return convertView;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Competition c = (Competition) buttonView.getTag();
		onCompetitionChecked(c, isChecked);
	}
}
