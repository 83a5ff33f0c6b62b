/*
 * Shows a match's details as one list in three blocks: an event timeline first, then the two
 * lineups side by side, then three info rows for stadium, referee and attendance. getCount sizes
 * the list from those blocks, and getView works out which block a position falls into by
 * subtracting the event count and the longer lineup's size. Rows for team A fill the left columns
 * and rows for team B the right columns. Row views are recycled through a tagged ViewHolder, so
 * each branch writes every text field it uses to clear values left from an earlier row.
 */
package nl.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import nl.vi.R;
import nl.vi.model.LineupPlayer;
import nl.vi.model.Match;
import nl.vi.model.MatchDetails;

public class MatchDetailsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Null until setMatch is called; getCount then reports 0 rows, so getView is never reached
	 * without a match.
	 */
	private Match match;

	public MatchDetailsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Does not call notifyDataSetChanged, so the caller must refresh the list itself after
	 * replacing the match.
	 */
	public void setMatch(Match match) {
		this.match = match;
	}

	public int getCount() {
		if (match == null) {
			return 0;
		}
		// Both lineups share rows, so the block is as tall as the longer one. Example: lineups of
		// 14 and 11 with 5 events give lineUp 14 and a count of 14 + 5 + 3 = 22.
		int lineUp = match.getMatchDetails().getTeamAlineup().size() > match.getMatchDetails().getTeamBlineup().size() ? 
				match.getMatchDetails().getTeamAlineup().size() : match.getMatchDetails().getTeamBlineup().size(); 
		// The extra 3 are the stadium, referee and attendance rows after the lineups.
		return lineUp + match.getMatchDetails().getEvents().size() + 3;
	}

	public Object getItem(int position) {
		// Only positions inside the event block return an event; lineup and info rows return null.
		return (getCount() -3) > position && match!= null && match.getMatchDetails() != null && match.getMatchDetails().getEvents() != null && position < match.getMatchDetails().getEvents().size() ? match.getMatchDetails().getEvents().get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * No row reacts to taps or selection.
	 */
	public boolean isEnabled(int position) {
		return false;
	}

	public View getView(int position, View view, ViewGroup group) {
		MatchDetails.Event event = null;
		Object item = getItem(position);
		// Events fill positions 0 to events.size() - 1, before any lineup row.
		if (position < match.getMatchDetails().getEvents().size()) {
			event = (MatchDetails.Event)item;
		}
		if (view == null) {
			view = inflater.inflate(R.layout.match_details_item, null);
			ViewHolder holder = new ViewHolder();
			holder.border = view.findViewById(R.id.border);
			holder.icon = (ImageView)view.findViewById(R.id.icon);
			holder.minuteA = (TextView)view.findViewById(R.id.minuteA);
			holder.minuteB = (TextView)view.findViewById(R.id.minuteB);
			holder.textA = (TextView)view.findViewById(R.id.textA);
			holder.textB = (TextView)view.findViewById(R.id.textB);
			view.setTag(holder);
		}
		final ViewHolder holder = (ViewHolder)view.getTag();
		
		int lineUp = match.getMatchDetails().getTeamAlineup().size() > match.getMatchDetails().getTeamBlineup().size() ? 
				match.getMatchDetails().getTeamAlineup().size() : match.getMatchDetails().getTeamBlineup().size(); 
		// A border appears on the first lineup row and, if the longer lineup has more than 11
		// players, on the row after its eleventh player. With 5 events and lineUp 14 that is
		// positions 5 and 16. The border is never shown at position 0.
		if (position > 0 && position == match.getMatchDetails().getEvents().size()) {
			holder.border.setVisibility(View.VISIBLE);
		} else if (position > 0 && lineUp > 11 && position == match.getMatchDetails().getEvents().size() + 11) {
			holder.border.setVisibility(View.VISIBLE);
		} else {
			holder.border.setVisibility(View.GONE);
		}
		
		if (event != null && match != null) {

			// True when the event belongs to team A: it picks the _a icon and the left columns;
			// otherwise the _b icon and the right columns.
			boolean kip = event.getTeamId() == match.getTeamAid();

			// Set for the codes PG and PM, which add " (p)" after the player's name.
			boolean pen = false;
			String minuut = event.getMinute() + event.getMinuteExtra() + "'";
			int res;
			String code = event.getCode();
			if (code.equals("G")) {
				if (kip) {
					res = R.drawable.livelevel3icon_goal_a;
				}
				else {
					res = R.drawable.livelevel3icon_goal_b;
				}
			}
			else if (code.equals("OG")) {
				if (kip) {
					res = R.drawable.livelevel3icon_owngoal_a;
				}
				else {
					res = R.drawable.livelevel3icon_owngoal_b;
				}
			}
			else if (code.equals("PG")) {
				pen = true;
				if (kip) {
					res = R.drawable.livelevel3icon_goal_a;
				}
				else {
					res = R.drawable.livelevel3icon_goal_b;
				}
			}
			else if (code.equals("PM")) {
				pen = true;
				if (kip) {
					res = R.drawable.livelevel3icon_penaltymiss_a;
				}
				else {
					res = R.drawable.livelevel3icon_penaltymiss_b;
				}
			}
			else if (code.equals("RC")) {
				if (kip) {
					res = R.drawable.livelevel3icon_red_a;
				}
				else {
					res = R.drawable.livelevel3icon_red_b;
				}
			}
			else if (code.equals("YC")) {
				if (kip) {
					res = R.drawable.livelevel3icon_yellow_a;
				}
				else {
					res = R.drawable.livelevel3icon_yellow_b;
				}
			}
			else if (code.equals("Y2C")) {
				if (kip) {
					res = R.drawable.livelevel3icon_yellowred_a;
				}
				else {
					res = R.drawable.livelevel3icon_yellowred_b;
				}
			}
			else if (code.equals("SI")) {
				if (kip) {
					res = R.drawable.livelevel3icon_in_a;
				}
				else {
					res = R.drawable.livelevel3icon_in_b;
				}
			}
			else if (code.equals("SO")) {
				if (kip) {
					res = R.drawable.livelevel3icon_out_a;
				}
				else {
					res = R.drawable.livelevel3icon_out_b;
				}
			}
			else {
				res = R.drawable.alerts;
			}
			
			holder.icon.setImageResource(res);
			
			// The opposite side is blanked so a recycled view keeps no text from a previous event.
			if (kip) {
				holder.minuteA.setText(minuut);
				holder.textA.setText(event.getPerson() + (pen ? " (p)" : ""));
				holder.minuteB.setText("");
				holder.textB.setText("");
			}
			else {
				holder.minuteA.setText("");
				holder.textA.setText("");
				holder.minuteB.setText(minuut);
				holder.textB.setText(event.getPerson() + (pen ? " (p)" : ""));
			}
			
		} else if (match != null) {
			// Index within the lineup block. Continuing the example, position 12 gives left 7: the
			// eighth player of each team.
			int left = position - match.getMatchDetails().getEvents().size();
			// Info rows start once left reaches the size of the longer lineup. extra 0, 1 and 2 are
			// stadium, referee and attendance.
			if (left >= lineUp) {
				int extra = left - lineUp;
				switch (extra) {
				case 0:
					// Position 0 can only be the stadium row when there are no events and no
					// lineups; the border is left hidden there.
					if (position > 0) {
						holder.border.setVisibility(View.VISIBLE);
					}
					holder.icon.setImageResource(R.drawable.livelevel3iconstadion_24x24);
					holder.minuteA.setText("");
					holder.minuteB.setText("");
					holder.textA.setText("Stadion");
					holder.textB.setText(match.getMatchDetails().getStadium());
					break;
				case 1:
					holder.icon.setImageResource(R.drawable.livelevel3iconreferee_24x24);
					holder.minuteA.setText("");
					holder.minuteB.setText("");
					holder.textA.setText("Arbitrage");
					holder.textB.setText(match.getMatchDetails().getReferee());
					break;
				case 2:
					holder.icon.setImageResource(R.drawable.livelevel3icontoeschouwers_24x24);
					holder.minuteA.setText("");
					holder.minuteB.setText("");
					holder.textA.setText("Toeschouwers");
					holder.textB.setText(match.getMatchDetails().getAttendance());
					break;
				default: break;
				}
			} else {
				// When one lineup is shorter, its column is left blank on the extra rows.
				if (left < match.getMatchDetails().getTeamAlineup().size()) {
					LineupPlayer player = (LineupPlayer) match.getMatchDetails().getTeamAlineup().get(left);
					holder.textA.setText(player.getName());
				} else {
					holder.textA.setText("");
				}
				if (left < match.getMatchDetails().getTeamBlineup().size()) {
					LineupPlayer player = (LineupPlayer) match.getMatchDetails().getTeamBlineup().get(left);
					holder.textB.setText(player.getName());
				} else {
					holder.textB.setText("");
				}
				holder.icon.setImageResource(R.drawable.shirt);
				holder.minuteA.setText("");
				holder.minuteB.setText("");
			}
		}
		return view;
	}

	private static final class ViewHolder {
		private View border;
		private ImageView icon;
		private TextView minuteA;
		private TextView minuteB;
		private TextView textA;
		private TextView textB;
	}
}
