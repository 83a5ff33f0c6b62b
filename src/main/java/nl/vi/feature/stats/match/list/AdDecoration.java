/*
 * Places square ads inside selected list rows by hooking into RecyclerView layout. Whenever a
 * row's offsets are measured, that row's add view is either bound and shown or hidden, depending
 * on its position. Positions are shifted by the prepended count that the adapter pushes in through
 * setPrependedItemsCount, so ads stay on the same items when rows are inserted at the top.
 */
package nl.vi.feature.stats.match.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import nl.vi.R;
import nl.vi.databinding.HolderAdSquareBinding;
import nl.vi.model.db.User;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.AdListManager;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.wrapper.AdStatsW;

/**
 * Add ad between listitems
 * Call setPrependedItemsCount when new objects are prepended, so the ad positions stay in place.
 */
public class AdDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "AdDecoration";
    private AdListManager mAdListManager;
    private int mSpan;
    private String mAddUnitId;
    private int mAdPositionStatsIntervalAndroid;
    private int mPrependedItemsCount = 0;

    public AdDecoration(AdListManager adListManager, String addUnitId, int span) {
        super();
        mAdListManager = adListManager;
        mAddUnitId = addUnitId;
        mSpan = span;
        mAdPositionStatsIntervalAndroid = ConfigHelper.getInt(R.string.adposition_stats_interval_android);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Otherwise ad views keep whatever visibility they already had.
        if (!showAdsForPro()) {
            return;
        }


        int position = parent.getChildAdapterPosition(view);
        View addView = view.findViewById(R.id.add);

        if (addView == null) {
            return;
        }

        // Example with interval 5 and 2 prepended rows: positions 2, 7 and 12 show an ad, while
        // position 0 gives -2 % 5 = -2 in Java and is hidden.
        if ((position - mPrependedItemsCount) % mAdPositionStatsIntervalAndroid == 0) {
            Log.d(TAG, "getItemOffsets: " + position);
            // An ad that is already visible is not populated again on every layout pass.
            if (addView.getVisibility() == View.VISIBLE) {
                return;
            }
            Log.d(TAG, "getItemOffsets: " + position + " Not visible");
            HolderAdSquareBinding binding = DataBindingUtil.bind(addView);
            new AdStatsW(mAddUnitId, mSpan).populate(parent.getContext(), binding, mAdListManager, position);
            addView.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG, "getItemOffsets: " + position + " HIDE");
            addView.setVisibility(View.GONE);
        }

    }

    public void setPrependedItemsCount(int prependedItemsCount) {
        mPrependedItemsCount = prependedItemsCount;
    }

    /**
     * Non-pro users always get ads; pro users get them only when the config boolean, looked up
     * with the key that config returns for showads_subscribers, is true.
     */
    private boolean showAdsForPro() {
        if (!isPro()) {
            return true;
        }
        boolean showAndroidAds = ConfigHelper.getBoolean(ConfigHelper.getString(R.string.showads_subscribers));
        return isPro() && showAndroidAds;
    }

    private boolean isPro(){
        User user = AuthHelper.getMe();
        return user != null && user.isPro();
    }
}
