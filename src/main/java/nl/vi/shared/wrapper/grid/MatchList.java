/*
 * Builds a grid cell that lists a news grid item's matches in a nested recycler. The constructor
 * stores the full match list and favorite listener and only then calls init, which reads them to
 * fill mData with a left-aligned title header, a MatchListItemW for each child item that has a
 * matching Match with both teams, and a 12 dp white divider. populate hands mData to the inherited
 * recycler setup, and grid alignment follows whether the device is a tablet.
 */
package nl.vi.shared.wrapper.grid;

import android.view.Gravity;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderGridMatchListBinding;
import nl.vi.model.db.Match;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.util.DeviceUtil;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.wrapper.DividerW;
import nl.vi.shared.wrapper.MatchListItemW;
import nl.vi.shared.wrapper.TitleHeaderW;

public class MatchList extends BaseGridList<HolderGridMatchListBinding> {

    /**
     * Full match records searched by id for each child grid item; it must be non-null, or init
     * throws while looping.
     */
    private List<Match> mMatches;
    private OnFavoriteToggledListener mFavoriteListener;

    public MatchList(NewsGridItem listItem, int gridSpan, boolean showDividerBelow, boolean showTitle, List<Match> matches,
                     OnFavoriteToggledListener favoriteListener, OnRecyclerClickListener l,
                     OnBookmarkClickListener bookmarkListener) {
        super(R.layout.holder_grid_match_list, listItem, gridSpan, showDividerBelow, showTitle, l, bookmarkListener);
        mMatches = matches;
        mFavoriteListener = favoriteListener;

        // init must follow the field assignments above because it reads mMatches and
        // mFavoriteListener.
        init();
    }

    protected void init() {
        mData.add(new TitleHeaderW(item.getTitle(), Gravity.LEFT, span));

        for (int i = 0; i < this.item.getItems().size(); i++) {

            NewsGridItem currMatchItem = this.item.getItems().get(i);
            //look up the full match for this grid item; only matches with both teams are shown
            for (Match match : mMatches) {
                // isFirst follows the child's index, not the rows already added: with children 0,
                // 1, 2 where child 1 has no match, the rows for 0 and 2 both get isFirst true.
                boolean isFirst = i % 2 == 0;
                // Every Match with this id adds its own row, so duplicate ids in mMatches show the
                // match twice; a match missing a team is skipped.
                if (match.id.equals(currMatchItem.id) && match.away != null && match.home != null) {
                    mData.add(new MatchListItemW(match, span, isFirst, MatchListItemW.TYPE_REGULAR, mFavoriteListener));
                }
            }

        }

        mData.add(new DividerW(MeasurementUtil.dpToPx(12), App.getColorCompat(R.color.white), span));
    }

    @Override
    public boolean isGridAligned() {
        return DeviceUtil.isTablet();
    }

    @Override
    public void populate(HolderGridMatchListBinding binding) {
        super.populate(binding);
        populateRecycler(binding.recycler);
    }
}
