/*
 * Turns lists of matches into row wrappers for a single-column RecyclerView, with sticky headers
 * per day and competition, and ads placed by an AdDecoration that the constructor creates and
 * registers. setMatches dispatches on the sorting mode. An empty adapter is filled from scratch by
 * setNewData, which also finds the row to scroll to. Later calls merge into the existing rows:
 * earlier matches are inserted at the front, overlapping ones are updated in place and later ones
 * are appended. Every front insertion raises mPrependedItemsCount, which is mirrored into the
 * decoration so that ad positions do not shift.
 */
package nl.vi.feature.stats.match.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.vi.R;
import nl.vi.databinding.HolderStatsMatchCompetitionHeaderBinding;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.adapter.BaseFavouritesAdapter;
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.AdStatsW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.MatchListAdItemW;
import nl.vi.shared.wrapper.MatchListItemW;
import nl.vi.shared.wrapper.StatsMatchCompetitionHeaderW;
import nl.vi.shared.wrapper.interfaces.IMatchW;

public class StatsMatchListAdapter extends BaseFavouritesAdapter<MatchListItemW, IMatch> implements StickyHeaderAdapter<BaseViewHolder> {

    private static final int SPAN_SIZE = 1;

    private final Calendar calendar = Calendar.getInstance();
    /**
     * Start of the day to scroll to. A value of 0 means today, and the field is cleared once
     * setNewData finds a matching row.
     */
    private long mTargetDay;
    private int mSorting;
    private List<Match> mMatches;
    private boolean mIsLiveMatches;
    /**
     * Rows inserted before the first row of the initial fill; it is reset by setNewData and kept
     * in step with the AdDecoration.
     */
    private int mPrependedItemsCount;

    @Override
    public BaseItemWrapper getOfflineWrapper() {
        return null;
    }

    private final AdDecoration mAdDecoration;

    public StatsMatchListAdapter(Context context, RecyclerView recyclerView, int sorting, boolean isLiveMatches) {
        super(context, recyclerView, SPAN_SIZE);
        mSorting = sorting;

        mAdDecoration = new AdDecoration(this, "/120851882/vi.nl_inapp_android_wedstrijden", SPAN_SIZE);
        recyclerView.addItemDecoration(mAdDecoration);
        mIsLiveMatches = isLiveMatches;
    }

    public void setSorting(int sorting) {
        mSorting = sorting;
    }

    /**
     * Records the target day and empties the list through setNewData with no matches, which also
     * resets the prepended count; a timestamp of 0 becomes the start of today.
     */
    public void resetData(long timestamp) {
        mTargetDay = timestamp;
        setNewData(new ArrayList<>());
        notifyDataSetChangedOnUiThread();
    }

    // Sorting mode 1 is by time, 2 is by competition
    public int setMatches(List<Match> matches) {
        mMatches = matches;
        if (mSorting == 1) {
            return setMatchesByTime(matches);
        }

        if (mSorting == 2) {
            return setMatchesByComeptition(matches);
        }

        return 0;
    }

    @SuppressWarnings("unchecked")
    public int setMatchesByComeptition(List<Match> matches) {
        List<BaseItemWrapper> oldData = getItems();

        if (oldData == null || oldData.size() == 0) {
            return setNewData(matches);
        }

        List<BaseItemWrapper> newData = new ArrayList<>(oldData);

        // The day ids of the current first and last rows bound the merge; both of those rows must
        // be IMatchW wrappers for these casts.
        long newStart = ((IMatchW) newData.get(0)).getItem().getDayId();
        long newEnd = ((IMatchW) newData.get(newData.size() - 1)).getItem().getDayId();
        int removed = 0;

        String compare = "";
        boolean defaultStripe = false;
        // Outside live mode the stripe alternates within a competition and restarts as true at
        // each new competition, so competitions A, A, A, B give true, false, true, true. Live
        // lists stripe the even indexes.
        for (int i = 0; i < matches.size(); i++) {
            Match m = matches.get(i);
            if (!mIsLiveMatches) {
                if (!compare.equals(m.competition.getName()) || !defaultStripe) {
                    defaultStripe = true;
                } else {
                    defaultStripe = false;
                }
            } else {
                defaultStripe = i % 2 == 0;
            }

            // A match before the first row is inserted at index i, so consecutive earlier matches
            // keep their order at the top; removed counts these insertions.
            if (m.getDayId() < newStart) {
                newData.add(i + 0, new MatchListAdItemW(mContext, m, SPAN_SIZE, defaultStripe, getFavoriteCallback()));
                removed ++;
            } else if (m.getDayId() <= newEnd && i < newData.size()) {
                if (newData.get(i) instanceof MatchListItemW) {
                    MatchListAdItemW matchListItemW = (MatchListAdItemW) newData.get(i);
                    if (matchListItemW != null) {
                        matchListItemW.setMatch(m);
                    }
                }
            } else {
                newData.add(new MatchListAdItemW(mContext, m, SPAN_SIZE, defaultStripe, getFavoriteCallback()));
            }

            compare = m.competition.getName();
        }
        // Front insertions shift every later position, so the decoration gets the new total before
        // the data is set.
        mPrependedItemsCount += removed;
        mAdDecoration.setPrependedItemsCount(mPrependedItemsCount);
        setData(newData);
        return -1;
    }

    @SuppressWarnings("unchecked")
    public int setMatchesByTime(List<Match> matches) {
        List<BaseItemWrapper> oldData = getItems();

        if (oldData == null || oldData.size() == 0) {
            return setNewData(matches);
        }

        List<BaseItemWrapper> newData = new ArrayList<>(oldData);

        // Same merge as by competition, but bounded by match dates, and appended rows are counted
        // as well for the four-argument setData.
        long newStart = ((IMatchW) newData.get(0)).getItem().getDate();
        long newEnd = ((IMatchW) newData.get(newData.size() - 1)).getItem().getDate();

        String compare = "";
        boolean defaultStripe = false;
        int oldDataCount = newData.size();
        int added = 0;
        int removed = 0;
        for (int i = 0; i < matches.size(); i++) {
            Match m = matches.get(i);

            if (!mIsLiveMatches) {
                if (!compare.equals(m.competition.getName()) || !defaultStripe) {
                    defaultStripe = true;
                } else {
                    defaultStripe = false;
                }
            } else {
                defaultStripe = i % 2 == 0;
            }

            if (m.getDate() < newStart) {
                newData.add(i + 0, new MatchListAdItemW(mContext, m, SPAN_SIZE, defaultStripe, getFavoriteCallback()));
                removed ++;
            } else if (m.getDate() <= newEnd && i < newData.size()) {
                if (newData.get(i) instanceof MatchListItemW) {
                    MatchListItemW matchListItemW = (MatchListItemW) newData.get(i);
                    if (matchListItemW != null) {
                        matchListItemW.setMatch(m);
                    }
                }
            } else {
                newData.add(new MatchListAdItemW(mContext, m, SPAN_SIZE, defaultStripe, getFavoriteCallback()));
                added ++;
            }

            compare = m.competition.getName();
        }
        // The override below adds removed to the prepended count.
        setData(newData,oldDataCount,removed,added);
        return -1;
    }

    @Override
    public long getHeaderId(int pos) {
        // An ad row takes the header of the row before it, so it joins that group instead of
        // starting a new one.
        if (getItem(pos) instanceof AdStatsW && pos != 0) {
            return getHeaderId(pos - 1);
        }
        if (getItem(pos) instanceof IMatchW) {
            IMatchW wrapper = (IMatchW) getItem(pos);
            if (wrapper != null && wrapper.getItem() != null && wrapper.getItem().getCompetition() != null && wrapper.getItem().getCompetition().getId() != null) {
                long date = wrapper.getItem().getDate();
                // Match dates are in seconds, hence the factor 1000. The id is the day id plus the
                // hash of the competition id, so rows share a header when both their day and their
                // competition match.
                calendar.setTimeInMillis(date * 1000);
                return DateUtil.getUniqueDayId(calendar) + wrapper.getItem().getCompetition().getId().hashCode();
            }
        }
        return -1;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_stats_match_competition_header);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder h, int pos) {
        View view = h.getBinding().getRoot();
        view.setVisibility(View.VISIBLE);
        IMatchW wrapper = (IMatchW) getItem(pos);
        if (wrapper == null) {
            return;
        }
        StatsMatchCompetitionHeaderW wod = new StatsMatchCompetitionHeaderW(mContext, wrapper.getItem().getCompetition(), SPAN_SIZE);
        wod.populate((HolderStatsMatchCompetitionHeaderBinding) h.getBinding());
    }

    /**
     * Determine the index for the right cell to scroll to for a given day
     *
     * @param timestamp target unique day id
     * @return the index, or -1 if not found
     */
    int getPosForDay(long timestamp) {
        // Passing -1 makes getNextPosIndex search from the top for the first row on or after the
        // given day.
        return getNextPosIndex(-1, timestamp);
    }

    /**
     * With nextpos -1, this returns the first match row whose day id is at least timestamp, or -1
     * when that row is index 0 or no row qualifies. With nextpos 0 or more, the day of the row at
     * nextpos replaces timestamp, and the first later match row on a strictly later day is
     * returned; an empty list gives 0.
     */
    private int getNextPosIndex(int nextpos, long timestamp) {
        List data = getData();

        if (nextpos >= 0) {
            if (data.size() == 0) {
                return 0;
            } else {
                if (data.size() < nextpos) {
                    return -1;
                }
                if (data.get(nextpos) instanceof IMatchW) {
                    // Find first match for day of this match
                    timestamp = DateUtil.getUniqueDayId(calendar, ((IMatchW) data.get(nextpos)).getItem().getDate());
                }
            }
        }
        for (int i = Math.max(0, nextpos); i < data.size(); i++) {
            if (data.get(i) instanceof IMatchW) {
                long tmp = DateUtil.getUniqueDayId(calendar, ((IMatchW) data.get(i)).getItem().getDate());
                if (nextpos == -1) {
                    if (tmp < timestamp) {
                        continue;
                    }
                    if (i == 0) {
                        return -1;
                    }
                } else {
                    if (tmp <= timestamp) {
                        continue;
                    }
                }
                return i;
            }
        }

        return -1; // Not found
    }

    private int setNewData(List<Match> matches) {
        List<BaseItemWrapper> newData = new ArrayList<>();

        if (mTargetDay == 0) {
            mTargetDay = DateUtil.getStartDay(DateUtil.getNow());
        }

        int target = -1;
        String compare = "";
        boolean defaultStripe = false;
        for (int i = 0; i < matches.size(); i++) {
            Match m = matches.get(i);

            if (!mIsLiveMatches) {
                if (!compare.equals(m.competition.getName()) || !defaultStripe) {
                    defaultStripe = true;
                } else {
                    defaultStripe = false;
                }
            } else {
                defaultStripe = i % 2 == 0;
            }

            // target is the first match at or after the target day: for target day T and dates
            // T-10, T+5 and T+20, it becomes 1.
            if (target < 0 && m.getDate() - mTargetDay >= 0) {
                target = i;
            }

            newData.add(new MatchListAdItemW(mContext, m, SPAN_SIZE, defaultStripe, getFavoriteCallback()));

            compare = m.competition.getName();
        }
        // A found target is consumed, so the next fill falls back to today unless resetData sets a
        // new day.
        if (target >= 0) {
            mTargetDay = 0;
        }
        // A fresh list has nothing prepended, so the ad pattern restarts from position 0.
        mPrependedItemsCount = 0;
        mAdDecoration.setPrependedItemsCount(0);
        setData(newData);
        return target;
    }

    @Override
    public void setData(List<BaseItemWrapper> newData, int oldDataCount, int removed, int added) {
        // Front insertions reported through this overload shift all later positions, so they are
        // added to the prepended count before the data changes.
        mPrependedItemsCount += removed;
        mAdDecoration.setPrependedItemsCount(mPrependedItemsCount);

        super.setData(newData, oldDataCount, removed, added);
    }
}
