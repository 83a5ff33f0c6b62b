/*
 * Turns a list of Match records into adapter rows and serves them to a RecyclerView with sticky
 * date headers. setMatches builds a row for each match that has both teams, adds a footer, and
 * hands the list to the base adapter. The other methods read that list back through getItem and
 * getData. Rows are grouped by the match's day id, and the scroll helpers walk those ids to find
 * where a day starts or which row to show first.
 */
package nl.vi.feature.my.matches;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.databinding.HolderMatchDateHeaderBinding;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchStatus;
import nl.vi.shared.adapter.BaseFavouritesAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyMyMatchesW;
import nl.vi.shared.wrapper.MatchDateHeaderW;
import nl.vi.shared.wrapper.MatchListItemW;
import nl.vi.shared.wrapper.MyMatchesFooterW;

public class MyMatchesRecyclerAdapter
    extends BaseFavouritesAdapter<BaseItemWrapper, IMatch> implements StickyHeaderAdapter<BaseViewHolder>
{
    /**
     * Column span given to the base adapter and to every wrapper, so each row fills one column.
     */
    public static final int SPAN_SIZE = 1;

    public MyMatchesRecyclerAdapter (Context context, RecyclerView list)
    {
        super(context, list, SPAN_SIZE);
    }

    public void setMatches (List<Match> data)
    {
        // initialize parsed list of view models to adapter
        ArrayList<BaseItemWrapper> list = new ArrayList<>();
        long previousDate = -1;
        boolean showDate = false;

        for (int i = 0; i < data.size(); i++)
        {
            Match item = data.get(i);

            if (previousDate == item.getDayId() && showDate)
            {
                showDate = false;
            }
            else
            {
                showDate = true;
            }

            // A match missing either team gets no row, but its day id still becomes previousDate
            // for the next match.
            if (item.away != null && item.home != null)
            {
                list.add(new MatchListItemW(item, SPAN_SIZE, showDate, MatchListItemW.TYPE_MY_MATCHES, getFavoriteCallback()));
            }

            previousDate = item.getDayId();
        }

        // The footer depends on the input size, not on the rows built, so it is added even when
        // every match was skipped for a missing team.
        if (data.size() > 0)
        {
            list.add(new MyMatchesFooterW(SPAN_SIZE));
        }

        setData(list);
    }

    /**
     * Positions with no item and rows that are not matches, such as the footer, report -1, so they
     * belong to no day group.
     */
    @Override
    public long getHeaderId (int position)
    {
        BaseItemWrapper model = getItem(position);

        if (model == null)
        {
            return -1;
        }

        if (model instanceof MatchListItemW)
        {
            return ((MatchListItemW) model).getItem().getDayId();
        }

        return -1;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder (ViewGroup parent)
    {
        // Inflates the date header layout that onBindHeaderViewHolder relies on when it casts the
        // binding.
        return onCreateViewHolder(parent, R.layout.holder_match_date_header);
    }

    @Override
    public void onBindHeaderViewHolder (BaseViewHolder holder, int position)
    {
        BaseItemWrapper model = getItem(position);

        if (model == null)
        {
            return;
        }

        // Only match rows get a date label; for other rows the header holder is not populated
        // here.
        if (model instanceof MatchListItemW)
        {
            new MatchDateHeaderW(mContext, ((MatchListItemW) model).getItem().getDate(), SPAN_SIZE).populate((HolderMatchDateHeaderBinding) holder.getBinding());
        }
    }

    /**
     * Returns the first live or upcoming match if there is one. Otherwise it returns the row with
     * the latest date, where the strict comparison keeps the earliest row on ties. For [finished
     * 10, finished 20, fixture 30] it returns 2, for [finished 10, finished 20] it returns 1, and
     * with no match rows it returns 0.
     */
    public int getInitialScrollPosititon ()
    {
        int pos = 0;
        // first position holding a live or upcoming match
        int liveOrFixturePos = -1;

        long maxDate = 0;
        List<BaseItemWrapper> list = getData();

        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) instanceof MatchListItemW)
            {
                MatchListItemW m = (MatchListItemW) list.get(i);

                if (MatchStatus.isLive(m.getItem().getStatus()) && liveOrFixturePos == -1)
                {
                    liveOrFixturePos = i;
                }

                if (MatchStatus.isFixture(m.getItem().getStatus()) && liveOrFixturePos == -1)
                {
                    liveOrFixturePos = i;
                }

                if (m.getItem().getDate() > maxDate)
                {
                    maxDate = m.getItem().getDate();
                    pos = i;
                }
            }
        }

        if (liveOrFixturePos != -1)
        {
            return liveOrFixturePos;
        }

        return pos;
    }

    /**
     * Returns the first row after startingPos whose header id differs, or -1 if there is none. For
     * ids [A, A, B] and startingPos 0 it returns 2. The footer's -1 id also counts as a different
     * day.
     */
    public int getNextDayStartPos (int startingPos)
    {
        int pos = -1;

        // Day id of the starting position
        long dayIdFrom = getHeaderId(startingPos);

        for (int i = 0; i < getData().size(); i++)
        {
            if (i > startingPos && pos == -1 && dayIdFrom != getHeaderId(i))
            {
                pos = i;
            }
        }

        return pos;
    }

    /**
     * The first different id found walking backwards is the previous day, and the row after the
     * first id that differs from it is where that day starts. For [A, A, B, B, C] and startingPos
     * 4 it takes B at 3 and hits A at 1, so it returns 2. With no such boundary it falls back to
     * 0.
     */
    public int getPreviousDayStartPos (int startingPos)
    {
        int pos = -1;

        // Day id of the starting position
        long dayIdFrom = getHeaderId(startingPos);

        long dayAgo = -1;

        // Row 0 is examined too, so a previous day that starts at row 1 is found.
        for (int i = startingPos - 1; i >= 0; i--)
        {
            if (dayIdFrom != getHeaderId(i) && pos == -1)
            {
                if (dayAgo == -1)
                {
                    dayAgo = getHeaderId(i);
                }
                else if (dayAgo != getHeaderId(i))
                {
                    pos = i + 1;
                }
            }
        }

        if (pos == -1)
        {
            pos = 0;
        }

        return pos;
    }

    @Override
    public BaseItemWrapper getEmptyWrapper ()
    {
        return new EmptyMyMatchesW(SPAN_SIZE);
    }
}
