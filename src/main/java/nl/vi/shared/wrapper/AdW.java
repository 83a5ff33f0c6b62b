package nl.vi.shared.wrapper;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import nl.vi.R;
import nl.vi.databinding.HolderAdSquareBinding;
import nl.vi.shared.base.AdListManager;

/**
 * Square ad row for an ad unit. The ad view of a position is made and loaded once and kept by the
 * list manager, so a recycled row shows the same ad again.
 */
public class AdW extends BaseAdW<HolderAdSquareBinding> {

    private final String mAdUnitId;

    public AdW(String adUnitId, int spanSize) {
        super(R.layout.holder_ad_square, spanSize);
        mAdUnitId = adUnitId;
    }

    @Override
    public void populate(Context context, HolderAdSquareBinding binding, AdListManager forListManager, int position) {
        PublisherAdView ad = forListManager.getAd(position);
        if (ad == null) {
            ad = new PublisherAdView(context);
            ad.setAdUnitId(mAdUnitId);
            ad.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            ad.loadAd(new PublisherAdRequest.Builder().build());
            forListManager.put(position, ad);
        }
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        binding.adSpot.removeAllViews();
        binding.adSpot.addView(ad);
        populate(binding);
    }
}
