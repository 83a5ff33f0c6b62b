/*
 * Turns a list of matches into RecyclerView rows under a sticky date header and a competition
 * sub-header, and answers position questions used for scrolling. setMatches sorts the matches,
 * wraps each one that has both teams as a MatchListItemW, and hands the list to the base
 * favourites adapter. The header methods then read day id, date and competition back from those
 * wrappers by position. getInitialScrollPosititon, the day-jump methods and isCurrentWithinBounds
 * all scan the same data list, so they only give meaningful results after setMatches has run.
 */
package nl.vi.feature.stats.team.matches;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.vi.R;
import nl.vi.databinding.HolderTeamMatchCompetitionHeaderBinding;
import nl.vi.databinding.HolderTeamMatchDateHeaderBinding;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchStatus;
import nl.vi.shared.adapter.BaseFavouritesAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.DoubleHeaderAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.MatchListItemW;
import nl.vi.shared.wrapper.TeamMatchCompetitionHeaderW;
import nl.vi.shared.wrapper.TeamMatchDateHeaderW;

public class TeamMatchesRecyclerAdapter extends BaseFavouritesAdapter<BaseItemWrapper, IMatch> implements DoubleHeaderAdapter<BaseViewHolder, BaseViewHolder> {

    public static final int SPAN_SIZE = 1;

    public TeamMatchesRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN_SIZE);
    }

    /**
     * Sorts the caller's list in place by Match's natural order, so the list must be mutable.
     * Every match must have a non-null competition, because its name is read even when the match
     * gets no row. Null or empty input clears the data and then sets an empty list.
     */
    public void setMatches(List<Match> matches) {

        String previousCompetition = "";
        long previousMatchDayId = -1;

        ArrayList<BaseItemWrapper> items = new ArrayList<>();

        if (matches != null) {
            Collections.sort(matches);
        }

        boolean first = false;

        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                Match match = matches.get(i);

                // The flag is false only when the row continues the previous competition and day
                // and the previous flag was true; otherwise it is true. Three matches of one
                // competition on one day get true, false, true.
                if (previousCompetition.equals(match.getCompetition().getName()) && previousMatchDayId == match.getDayId() && first) {
                    first = false;
                } else {
                    first = true;
                }

                // A match missing its home or away team gets no row and does not update the stored
                // day id. Its competition name still becomes the one compared against next.
                if (match.away != null && match.home != null) {
                    items.add(new MatchListItemW(match, SPAN_SIZE, first, MatchListItemW.TYPE_REGULAR, getFavoriteCallback()));
                    previousMatchDayId = match.getDayId();
                }

                previousCompetition = match.getCompetition().getName();
            }

        } else {
            clearData();
        }

        setData(items);
    }

    @Override
    public long getHeaderId(int pos) {
        // Casts without a type check, so every row must be a MatchListItemW; a null item gives -1.
        MatchListItemW dataItem = (MatchListItemW) getItem(pos);
        if (dataItem == null)
            return -1;

        // Returns the same day id as getSubHeaderId, so rows of one day share both ids.
        return dataItem.getItem().getDayId();
    }

    @Override
    public long getSubHeaderId(int pos) {
        if (!(getItem(pos) instanceof MatchListItemW)) {
            return -1;
        }
        MatchListItemW dataItem = (MatchListItemW) getItem(pos);
        if (dataItem == null)
            return -1;

        return dataItem.getItem().getDayId();
    }

    @Override
    public BaseViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_team_match_date_header);
    }

    @Override
    public BaseViewHolder onCreateSubHeaderHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_team_match_competition_header);
    }

    @Override
    public void onBindHeaderHolder(BaseViewHolder holder, int position) {
        if (!(getItem(position) instanceof MatchListItemW)) {
            return;
        }
        MatchListItemW userMatchesFromMatch = (MatchListItemW) getItem(position);
        if (userMatchesFromMatch == null)
            return;
        TeamMatchDateHeaderW teamMatchDateHeaderW = new TeamMatchDateHeaderW(mContext, userMatchesFromMatch.getItem().getDate(), SPAN_SIZE);

        teamMatchDateHeaderW.populate((HolderTeamMatchDateHeaderBinding) holder.getBinding());
    }

    @Override
    public void onBindSubHeaderHolder(BaseViewHolder holder, int position) {
        if (!(getItem(position) instanceof MatchListItemW)) {
            return;
        }
        MatchListItemW userMatchesFromMatch = (MatchListItemW) getItem(position);
        if (userMatchesFromMatch == null)
            return;

        // The third argument is true when the competition is not a domestic league.
        TeamMatchCompetitionHeaderW teamMatchCompetitionHeaderW = new TeamMatchCompetitionHeaderW(userMatchesFromMatch.getItem().getCompetition().getName(), SPAN_SIZE, !userMatchesFromMatch.getItem().getCompetition().isDomesticLeague());

        teamMatchCompetitionHeaderW.populate((HolderTeamMatchCompetitionHeaderBinding) holder.getBinding());
    }

    /**
     * get the initial position for the recyclerview
     *
     * @return position
     */
    public int getInitialScrollPosititon() {
        // Picks the first live or fixture row. When there is none, it picks the row with the
        // latest date, keeping the earliest row on ties. Example: finished rows at dates 1, 3, 2
        // give 1; add a fixture at index 3 and the result is 3. If no date exceeds 0, it returns
        // 0.
        List<BaseItemWrapper> data = getData();

        int next = -1;

        long date = 0;

        int last = 0;

        for (int i = 0; i < data.size(); i++) {
            BaseItemWrapper mbiw = data.get(i);

            if (mbiw instanceof MatchListItemW) {
                MatchListItemW mliw = ((MatchListItemW) mbiw);

                if (MatchStatus.isLive(mliw.getItem().getStatus()) && next == -1) {
                    next = i;
                }

                if (MatchStatus.isFixture((mliw.getItem().getStatus())) && next == -1) {
                    next = i;
                }

                if (mliw.getItem().getDate() > date) {
                    date = mliw.getItem().getDate();
                    last = i;
                }
            }
        }

        if (next != -1) {
            return next;
        } else {
            return last;
        }
    }

    /**
     * get the next available date based on the incoming position
     *
     * @param pos
     * @return next date position
     */
    public int getNextDayStartPos(int pos) {
        // Returns the first index after pos whose day id differs from the one at pos, or -1 when
        // none follows. Example: ids A, A, B with pos 0 give 2.
        long start = getHeaderId(pos);
        int nextPos = -1;

        for (int i = 0; i < getData().size(); i++) {
            if (i > pos && nextPos == -1 && start != getHeaderId(i)) {
                nextPos = i;
            }
        }

        return nextPos;
    }

    /**
     * get the previous available date based on the incoming position
     *
     * @param pos
     * @return previous date position
     */
    public int getPreviousDayStartPos(int pos) {
        // Walks back from pos-1 to index 0. It takes the first differing day id
        // and stops one row past where that day ends. Example: ids [A,A,B,B,C] with pos 4 gives 2.
        // Returns 0 if nothing is found.
        long start = getHeaderId(pos);
        long previous = -1;

        int previousPos = -1;

        for (int i = pos - 1; i >= 0; i--) {
            if (start != getHeaderId(i) && previousPos == -1) {
                if (previous == -1) {
                    previous = getHeaderId(i);

                } else {
                    if (previous != getHeaderId(i)) {
                        previousPos = i + 1;
                    }
                }
            }
        }

        return previousPos == -1 ? 0 : previousPos;
    }

    /**
     * check if the initial date position is within the bounds of the 2 given positions
     *
     * @param lower
     * @param upper
     */
    boolean isCurrentWithinBounds(int lower, int upper) {
        if (upper < lower) {
            return false;
        }

        // Both bounds are inclusive, and the whole data list is scanned again on each call.
        int currentPos = getInitialScrollPosititon();

        return lower <= currentPos && currentPos <= upper;
    }

}
