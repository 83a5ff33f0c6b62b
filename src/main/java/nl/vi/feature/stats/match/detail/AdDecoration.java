/*
 * Uses the item-offset pass of a RecyclerView decoration to fill or hide ad slots inside match
 * detail rows, while offsets and drawing keep their default behaviour. For each laid-out child
 * that contains an ad view, the adapter's showAd decides whether that position gets an ad. A
 * hidden slot is populated once and then made visible, so its visibility also marks it as already
 * filled.
 */
package nl.vi.feature.stats.match.detail;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.R;
import nl.vi.databinding.HolderAdSquareBinding;
import nl.vi.shared.base.AdListManager;
import nl.vi.shared.wrapper.AdStatsW;

public class AdDecoration extends RecyclerView.ItemDecoration {
    private AdListManager mAdListManager;
    private String mAdUnitId;
    private int mSpan;

    AdDecoration(AdListManager adListManager, String adUnitId, int span) {
        super();
        mAdListManager = adListManager;
        mAdUnitId = adUnitId;
        this.mSpan = span;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parentView, RecyclerView.State state) {
        super.onDraw(c, parentView, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, itemView, parent, state);
        // The adapter position is what showAd decides on; rows without an ad view return before
        // any check.
        int position = parent.getChildAdapterPosition(itemView);
        View add = itemView.findViewById(R.id.add);
        if (add == null) return;

        if (parent.getAdapter() != null && parent.getAdapter() instanceof MatchDetailRecyclerAdapter
                && ((MatchDetailRecyclerAdapter) parent.getAdapter()).showAd(position)) {
            // Already populated, nothing to do
            if (add.getVisibility() == View.VISIBLE) {
                return;
            }
            // Binding and population happen only on the first fill; once the slot is visible,
            // later layout passes return early and do not request the ad again.
            HolderAdSquareBinding binding = DataBindingUtil.bind(add);
            AdStatsW adStatsW = new AdStatsW(mAdUnitId, mSpan);
            adStatsW.populate(parent.getContext(), binding, mAdListManager, position);
            add.setVisibility(View.VISIBLE);
        } else {
            // Any other adapter, or a position without an ad, hides the slot so a reused row does
            // not keep showing an earlier ad.
            add.setVisibility(View.GONE);
        }
    }
}
