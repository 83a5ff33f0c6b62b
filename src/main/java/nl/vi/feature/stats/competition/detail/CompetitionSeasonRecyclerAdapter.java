/*
 * Turns a list of seasons into single-column rows for the season picker: a thin divider, a 16 dp
 * white spacer, one row per season with the selected one flagged, and another spacer. Three
 * seasons give six items, and an empty or null list gives none. Changing the selection rebuilds
 * every row from the stored list.
 */
package nl.vi.feature.stats.competition.detail;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.DividerW;
import nl.vi.shared.wrapper.SeasonListItemW;

public class CompetitionSeasonRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * One column; every wrapper is given this span so each item takes the full width.
     */
    public static final int SPAN = 1;

    private List<Tournament> mSeasons;
    private Tournament mSelectedSeason;

    public CompetitionSeasonRecyclerAdapter(Context context, RecyclerView recycler) {
        super(context, recycler, SPAN);
    }

    public void setSeasons(List<Tournament> seasons) {
        mSeasons = seasons;

        List<BaseItemWrapper> items = new ArrayList<>();
        if (mSeasons != null && mSeasons.size() > 0) {
            items.add(new DividerW((int) mContext.getResources().getDimension(R.dimen.divider_height), ContextCompat.getColor(mContext, R.color.divider), SPAN));
            items.add(new DividerW(MeasurementUtil.dpToPx(16), ContextCompat.getColor(mContext, R.color.white), SPAN));

            for (Tournament season : seasons) {
                // Needs mSelectedSeason to be set first; the presenter calls setCurrentSeason
                // before setSeasons whenever the list is non-empty.
                items.add(new SeasonListItemW(season, mSelectedSeason.equals(season), SPAN));
            }
            items.add(new DividerW(MeasurementUtil.dpToPx(16), ContextCompat.getColor(mContext, R.color.white), SPAN));
        }
        setData(items);
    }

    public void setSelectedSeason(Tournament season) {
        mSelectedSeason = season;
        // Until seasons have arrived, the selection is only stored and is used when setSeasons
        // runs.
        if (mSeasons != null) {
            setSeasons(mSeasons);
        }
    }
}
