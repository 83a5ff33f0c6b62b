/*
 * Shows competitions as expandable groups whose children are their clubs, each row with a name and
 * a remotely loaded logo. The constructor drops competitions without clubs, and every getter then
 * indexes that filtered list by group and child position. Group and child ids come from the
 * competition and club ids, and hasStableIds reports them as stable. Both row kinds inflate their
 * layout once, keep their views in a holder stored as the row's tag, and only rebind text, logo
 * and the live icon when a recycled row comes back.
 */
package nl.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.model.Club;
import nl.vi.model.Competition;
import nl.vi.util.Utils;
import nl.vi.util.LocalServer;

@SuppressWarnings("unused")
public class CompetitionsExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private ArrayList<Competition> competitions;
	private Context context;


	/**
	 * Builds a new list instead of keeping the caller's, adding only competitions whose club list
	 * is non-null and non-empty, so every group shown has at least one child. A null competitions
	 * argument fails in the loop.
	 */
	public CompetitionsExpandableAdapter(final Context context, final ArrayList<Competition> competitions) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.competitions = new ArrayList<Competition>();

		//Filter competitions with 0 clubs
		for (Competition c : competitions) {
			if (c.getClubs() != null && c.getClubs().size() > 0) {
				this.competitions.add(c);
			}
		}
	}

	@Override
	public Club getChild(final int groupPosition, final int childPosition) {
		// Positions index the filtered list, not the list given to the constructor.
		return competitions.get(groupPosition).getClubs().get(childPosition);
	}

	@Override
	public long getChildId(final int groupPosition, final int childPosition) {
		// The club id doubles as the child's stable id.
		return competitions.get(groupPosition).getClubs().get(childPosition).getId();
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView,
			final ViewGroup parent) {

		Club club = getChild(groupPosition, childPosition);
		ChildHolder holder;

		// Views are looked up once per inflated row and cached in the holder; the checkbox is
		// hidden only here, and a recycled row keeps it hidden.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.icontextrow, null);
			holder = new ChildHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.findViewById(R.id.checkbox).setVisibility(View.GONE);
			convertView.setTag(holder);

		} else {

			holder = (ChildHolder) convertView.getTag();

		}


		// Only the text before the first comma is shown, so a full name "Ajax, Amsterdam" displays
		// as "Ajax"; a name without a comma is shown whole.
		String[] namevalues = club.getFullName().split(",");
		holder.nameView.setText(namevalues[0]);

		// The image URL is built from the club id and passed through LocalServer.url. The shirt
		// drawable is the placeholder, and the last argument, 1000 × 60 × 60 × 24 × 7 =
		// 604,800,000 ms, is one week.
		UrlImageViewHelper.setUrlDrawable(holder.logoView, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", club.getId())), R.drawable.shirt_thuis,
				1000l * 60l * 60l * 24l * 7l);


		return convertView;
	}

	@Override
	public int getChildrenCount(final int groupPosition) {
		// Kept null-safe even though the constructor already filtered out null and empty club
		// lists.
		ArrayList<Club> clubs = competitions.get(groupPosition).getClubs();
		return (clubs != null) ? clubs.size() : 0;
	}

	@Override
	public Competition getGroup(final int groupPosition) {
		return competitions.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return competitions.size();
	}

	@Override
	public long getGroupId(final int groupPosition) {
		// The group id comes from getCompetitionId, while the logo URL below is built from getId.
		return competitions.get(groupPosition).getCompetitionId();
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {

		Competition competition = getGroup(groupPosition);
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.competition_row_for_expandable, null);
			holder = new ViewHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.drawableRightView = (ImageView) convertView.findViewById(R.id.drawableRight);
			holder.drawableRightView.setImageResource(R.drawable.ic_tabbar_live);
			// The logo is sized to Utils.getPixels(context, 40) in both directions only when the
			// row is first inflated; recycled rows keep that size.
			ViewGroup.LayoutParams lp = holder.logoView.getLayoutParams();
			lp.height = Utils.getPixels(this.context, 40);
			lp.width = Utils.getPixels(this.context, 40);
			holder.logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			holder.logoView.setLayoutParams(lp);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		holder.nameView.setText(competition.getName());

		UrlImageViewHelper.setUrlDrawable(holder.logoView, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/competitions/150x150/%d.png", competition.getId())),
				R.drawable.shirt_thuis, 1000l * 60l * 60l * 24l * 7l);

		// The icon is set to visible or gone on every bind, so a recycled row never keeps the
		// previous competition's state.
		holder.drawableRightView.setVisibility(competition.isNowPlaying() ? View.VISIBLE : View.GONE);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}


	@Override
	public boolean isChildSelectable(final int groupPosition, final int childPosition) {
		return true;
	}

	private class ChildHolder {
		private ImageView logoView;
		private TextView nameView;
	}

	private class ViewHolder {
		private ImageView logoView;
		private TextView nameView;
		private ImageView drawableRightView;
	}
}
