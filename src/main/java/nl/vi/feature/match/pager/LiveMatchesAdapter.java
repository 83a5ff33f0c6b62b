/*
 * Turns a list of live matches into single-span recycler rows and sends favourite toggles from
 * every row to one listener set on the adapter. Each call to setMatches rebuilds the whole row
 * list and hands it to the base adapter.
 */
package nl.vi.feature.match.pager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.MatchListItemW;

public class LiveMatchesAdapter extends BaseRecyclerAdapter {

    /**
     * Passed to both the base adapter and every row wrapper, so each row takes the full width of a
     * one-column grid.
     */
    private static final int SPAN = 1;

    private OnFavoriteToggledListener<Match> mFavoriteToggledListener;


    public LiveMatchesAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
    }

    public void setFavoriteToggledListener(OnFavoriteToggledListener listener) {
        mFavoriteToggledListener = listener;
    }

    public void setMatches(List<Match> matches) {
        List<BaseItemWrapper> items = new ArrayList<>();

        for (int i = 0; i < matches.size(); i++) {
            final Match liveMatch = matches.get(i);

            // The third argument is true for even indexes (rows 0, 2, 4…) and false for odd ones.
            // The inner listener reports the captured Match rather than its IMatch argument, and
            // it reads mFavoriteToggledListener only when a toggle happens, so a listener set
            // after setMatches still gets the event.
            MatchListItemW wrapper = new MatchListItemW(liveMatch, SPAN, i % 2 == 0, MatchListItemW.TYPE_REGULAR, new OnFavoriteToggledListener<IMatch>() {
                @Override
                public void onFavoriteToggled(IMatch match, boolean favored) {
                    if (mFavoriteToggledListener != null) {
                        mFavoriteToggledListener.onFavoriteToggled(liveMatch, favored);
                    }
                }
            });

            items.add(wrapper);
        }

        // Replaces the previous rows; an empty input list leaves the adapter with no rows.
        setData(items);
    }
}
