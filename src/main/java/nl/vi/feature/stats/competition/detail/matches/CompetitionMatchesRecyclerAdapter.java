/*
 * Adapts a list of matches into rows, one MatchListItemW per match that has both teams. Each row
 * also belongs to two groupings. The header id comes from the match week or, failing that, the
 * stage name. The sub-header id is the day id. The sticky decoration and the quick-jump helpers
 * rely on these ids. getInitialScrollPosititon picks the row for the current match.
 */
package nl.vi.feature.stats.competition.detail.matches;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.databinding.HolderCompetitionFaseHeaderBinding;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchStatus;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.adapter.BaseFavouritesAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.DoubleHeaderAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.CompetitionDateHeaderW;
import nl.vi.shared.wrapper.CompetitionFaseHeaderW;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.MatchListItemW;

public class CompetitionMatchesRecyclerAdapter extends BaseFavouritesAdapter<BaseItemWrapper, IMatch> implements DoubleHeaderAdapter<BaseViewHolder, BaseViewHolder> {

    /**
     * Every row and header wrapper is given one span, and the base adapter is built with the same
     * value.
     */
    public final static int SPAN_SIZE = 1;

    public CompetitionMatchesRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN_SIZE);
    }

    public void setMatches(List<Match> list) {
        List<BaseItemWrapper> items = new ArrayList<>();

        String currentStage = "";
        long currentDay = -1;
        // firstOfType starts false, so the first match always gets true. Afterwards it is true
        // whenever stage name or day id differs from the previous match.
        boolean firstOfType = false;

        for (int i = 0; i < list.size(); i++) {
            Match match = list.get(i);

            if (currentStage.equals(match.getStageName()) && currentDay == match.getDayId() && firstOfType) {
                firstOfType = false;
            } else {
                firstOfType = true;
            }

            // skip matches with missing team data
            if (match.away != null && match.home != null) {
                items.add(new MatchListItemW(match, SPAN_SIZE, firstOfType, MatchListItemW.TYPE_REGULAR, getFavoriteCallback()));
            }

            currentStage = match.getStageName();
            currentDay = match.getDayId();
        }

        setData(items);
    }

    @Override
    public long getHeaderId(int position) {
        // Non-match rows get -1. Positions are therefore compared by header id across the list in
        // getNextDayStartPos and getPreviousDayStartPos.
        if (! (getItem(position) instanceof MatchListItemW)) {
            return -1;
        }

        MatchListItemW item = (MatchListItemW) getItem(position);
        if (item == null) {
            return -1;
        }

        String week = item.getItem().getWeek();
        String stageName = item.getItem().getStageName();

        // Priority is week, then stage name, then 0. The order matches onBindHeaderHolder, so rows
        // sharing an id also share a header title.
        return !TextUtils.isEmpty(week) ? week.hashCode() : ! TextUtils.isEmpty(stageName) ? stageName.hashCode() : 0;
    }

    @Override
    public long getSubHeaderId(int position) {
        if (! (getItem(position) instanceof MatchListItemW)) {
            return -1;
        }

        MatchListItemW item = (MatchListItemW) getItem(position);
        if (item == null) {
            return -1;
        }

        // The day id alone forms the sub-header group, independent of the header id.
        return item.getItem().getDayId();
    }

    @Override
    public BaseViewHolder onCreateHeaderHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_competition_fase_header);
    }

    @Override
    public BaseViewHolder onCreateSubHeaderHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_competition_date_header);
    }

    @Override
    public void onBindHeaderHolder(BaseViewHolder holder, int position) {
        if (! (getItem(position) instanceof MatchListItemW)) {
            return;
        }

        MatchListItemW item = (MatchListItemW) getItem(position);
        if (item == null) {
            return;
        }

        String week = item.getItem().getWeek();
        String stageId = item.getItem().getStageName();

        // The round label is built from a config string with the pair "round" and the week.
        if (! TextUtils.isEmpty(week)) {
            new CompetitionFaseHeaderW(ConfigHelper.getString(R.string.text_stats_league_matches_round_label, new String[]{"round", week}), SPAN_SIZE)
                    .populate((HolderCompetitionFaseHeaderBinding) holder.getBinding());
        } else if (! TextUtils.isEmpty(stageId)) {
            new CompetitionFaseHeaderW(item.getItem().getStageName(), SPAN_SIZE).populate((HolderCompetitionFaseHeaderBinding) holder.getBinding());
        } else {
            // add empty -> fallback for now
            new CompetitionFaseHeaderW(null, SPAN_SIZE).populate((HolderCompetitionFaseHeaderBinding) holder.getBinding());
        }
    }

    @Override
    public void onBindSubHeaderHolder(BaseViewHolder holder, int position) {
        if (! (getItem(position) instanceof MatchListItemW)) {
            return;
        }

        MatchListItemW item = (MatchListItemW) getItem(position);
        if (item == null) {
            return;
        }

        // The date sub-header is built from the match date and this adapter's context.
        new CompetitionDateHeaderW(mContext, item.getItem().getDate(), SPAN_SIZE)
                .populate(holder.getBinding());
    }

    // helpers -->
    public int getInitialScrollPosititon() {
        // An empty list returns 0.
        List<BaseItemWrapper> data = getData();
        long nearest = 0;
        int nearestIndex = 0;
        // first live or upcoming match
        int currentIndex = -1;

        for (int i = 0; i < data.size(); i++) {
            BaseItemWrapper item = data.get(i);
            if (! (item instanceof MatchListItemW)) {
                continue;
            }

            MatchListItemW matchItemW = (MatchListItemW) item;
            // Only the first live or upcoming match is kept. Later ones cannot replace
            // currentIndex.
            if (MatchStatus.isLive(matchItemW.getItem().getStatus()) && currentIndex == -1) {
                currentIndex = i;
            }

            if (MatchStatus.isFixture(matchItemW.getItem().getStatus()) && currentIndex == -1) {
                currentIndex = i;
            }

            // The comparison is strictly greater, so among equal latest dates the earliest index
            // wins. Dates not above 0 leave the result at index 0.
            if (matchItemW.getItem().getDate() > nearest) {
                nearest = matchItemW.getItem().getDate();
                nearestIndex = i;
            }
        }

        // For example, with rows [finished, finished, upcoming, live], the result is 2. With three
        // finished rows, it is the index of the latest date.
        return currentIndex != -1 ? currentIndex : nearestIndex;
    }

    public boolean isCurrentWithinBounds(int pos1, int pos2) {
        // A reversed range is rejected. Otherwise both ends are inclusive.
        if (pos2 < pos1) {
            return false;
        }

        int initialScroll = getInitialScrollPosititon();

        return pos1 <= initialScroll && initialScroll <= pos2;
    }

    // quick scroll to date
    public int getNextDayStartPos(int pos) {
        long headerId = getHeaderId(pos);
        int newPos = -1;

        // The loop runs over the whole list but keeps only the first later index whose header id
        // differs. The result is -1 when every later row shares pos's header.
        for (int i = 0; i < getData().size(); i++) {
            if (i > pos && newPos == -1) {
                if (headerId != getHeaderId(i)) {
                    newPos = i;
                }
            }
        }

        return newPos;
    }

    public int getPreviousDayStartPos(int pos) {
        long headerId = getHeaderId(pos);
        long previousHeaderId = -1;
        int newPos = -1;

        // Rows with pos's own header id are skipped. The first different id seen marks the
        // previous group, and a third id ends the search one past it. For header ids A,A,B,B,C at
        // pos 4, the search passes B at 3 and 2, hits A at 1, and returns 2.
        for (int i = pos - 1; i >= 0; i--) {
            if (headerId != getHeaderId(i) && newPos == -1) {
                if (previousHeaderId == -1) {
                    previousHeaderId = getHeaderId(i);
                } else if (previousHeaderId != getHeaderId(i)) {
                    newPos = i + 1;
                }
            }
        }

        // If the scan reaches index 0 without meeting a third id, the previous group runs to the
        // top, so 0 is returned.
        return newPos == -1 ? 0 : newPos;
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        // A new EmptyListW with the single span size is created on each call.
        return new EmptyListW(SPAN_SIZE);
    }
}
