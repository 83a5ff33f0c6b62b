/*
 * Turns a list of Ranking rows into single-column list items and groups them under sticky headers
 * keyed on each row's type. setRankings wraps every ranking in a RankingListItemW and hands the
 * whole list to the base adapter. The sticky-header callbacks then read those wrappers back by
 * position to compute a header id, and bind a RankingHeaderW built from that id.
 */
package nl.vi.feature.stats.competition.detail.rankings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.Ranking;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.RankingHeaderW;
import nl.vi.shared.wrapper.RankingListItemW;

public class CompetitionRankingRecyclerAdapter extends BaseRecyclerAdapter implements StickyHeaderAdapter<BaseViewHolder> {

    /**
     * Column span passed to the base adapter and to every wrapper, so each row holds one item.
     */
    public static final int SPAN = 1;

    public CompetitionRankingRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
    }

    public void setRankings(List<Ranking> rankings) {
        List<BaseItemWrapper> items = new ArrayList<>();
        String lastType = "";
        boolean printType = false;
        for (int i = 0; i < rankings.size(); i++) {

            Ranking ranking = rankings.get(i);
            // printType turns true whenever the type differs from the previous row, and within a
            // run of equal types it alternates: types A, A, A, B give true, false, true, true. The
            // first row is always true because printType starts false.
            if (lastType.equals(ranking.type) && printType) {
                printType = false;
            } else {
                printType = true;
            }

            items.add(new RankingListItemW(ranking, printType, SPAN));
            lastType = ranking.type;
        }

        setData(items);
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose types are equal get the same id because the id is the type's hash; any
        // wrapper that is not a RankingListItemW gets 0.
        BaseItemWrapper wrapper = getItem(position);
        if (wrapper instanceof RankingListItemW) {
            return ((RankingListItemW) wrapper).getItem().getType().hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return onCreateViewHolder(viewGroup, R.layout.holder_ranking_header);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int position) {
        long headerId = getHeaderId(position);
        new RankingHeaderW(headerId, SPAN).populate(baseViewHolder.getBinding());
    }

}
