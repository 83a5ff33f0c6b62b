/*
 * A grid cell for an ad prompt. Its button and body texts come from remote-config strings, and the
 * caller-supplied click handler is attached to the button only.
 */
package nl.vi.shared.wrapper.grid;

import android.view.View;

import nl.vi.R;
import nl.vi.databinding.HolderGridAdBinding;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.wrapper.BaseItemWrapper;

public class GridAd extends BaseItemWrapper<HolderGridAdBinding> {
    private View.OnClickListener mOnClickListener;

    public GridAd(int span, View.OnClickListener onClickListener) {
        super(R.layout.holder_grid_ad, span);
        mOnClickListener = onClickListener;
    }

    @Override
    public void populate(HolderGridAdBinding binding) {
        // Runs the base binding first, then sets both texts and the click handler on every
        // populate call.
        super.populate(binding);
        binding.button.setText(ConfigHelper.getString(R.string.news_grid_ad_cta));
        binding.text.setText(ConfigHelper.getString(R.string.news_grid_ad_text));
        binding.button.setOnClickListener(mOnClickListener);
    }
}
