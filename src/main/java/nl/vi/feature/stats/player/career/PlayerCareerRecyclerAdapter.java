/*
 * Turns a player's career items into single-column recycler rows and provides the sticky club
 * header. setCareerItems filters the list down to club entries. Each kept entry is wrapped in a
 * PlayerCareerItemW with an alternating flag, and the rows are handed to
 * BaseRecyclerAdapter.setData. For the header, one fixed PlayerCareerClubHeaderW is inflated and
 * populated for every position.
 */
package nl.vi.feature.stats.player.career;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.CareerItem;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.PlayerCareerClubHeaderW;
import nl.vi.shared.wrapper.PlayerCareerItemW;

public class PlayerCareerRecyclerAdapter extends BaseRecyclerAdapter implements StickyHeaderAdapter<BaseViewHolder> {

    /**
     * The list has a single column. Every wrapper is created with this span.
     */
    private static final int SPAN = 1;

    public PlayerCareerRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
    }

    public void setCareerItems(List<CareerItem> items) {

        // Prepare wrappers
        List<BaseItemWrapper> baseItemWrappers = new ArrayList<>();

        // When the list is null or empty, setData receives an empty list. getEmptyWrapper,
        // overridden below, supplies the EmptyListW row for that case.
        if (items != null && items.size() > 0) {

            // Loop career items, keeping only club entries
            for (int i = 0; i < items.size(); i++) {

                CareerItem item = items.get(i);
                // Example: for club A, then a non-club entry, then club B, A is created when the
                // list holds 0 rows (flag true) and B when it holds 1 (flag false).
                if (item.isClub()) {
                    // The alternating flag uses the position among the displayed rows, so
                    // skipped entries do not break the alternation between neighbours.
                    baseItemWrappers.add(
                            new PlayerCareerItemW(item, baseItemWrappers.size() % 2 == 0, SPAN)
                    );
                }
            }
        }

        // Set data
        setData(baseItemWrappers);
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflates the club header layout through the base adapter's layout-based view holder
        // factory.
        return super.onCreateViewHolder(parent, R.layout.holder_player_career_club_header);
    }

    /**
     * The position is not used. Each bind creates a fresh header wrapper and populates the
     * holder's binding with the same fixed content.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {

        // Header
        PlayerCareerClubHeaderW item = new PlayerCareerClubHeaderW(SPAN);

        // Populate
        item.populate(holder.getBinding());

    }

    @Override
    public long getHeaderId(int position) {
        // Every position reports header id 0, so all rows fall under one shared header group.
        return 0;
    }
}
