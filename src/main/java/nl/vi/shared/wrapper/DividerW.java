/*
 * Describes a divider row with a pixel height and a colour and applies both to the divider view
 * when it is populated. The no-argument constructor takes both values from app resources and a
 * fixed header type. The three-argument constructor takes caller values and clears def.
 */
package nl.vi.shared.wrapper;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderDividerBinding;

/**
 * Divider wrapper.
 */
public class DividerW extends BaseItemWrapper<HolderDividerBinding> {

    /**
     * Header type used by the no-argument constructor.
     */
    private static final int DEFAULT = 2;

    /**
     * Stays true only for the resource-based constructor; the custom constructor sets it to false.
     */
    public boolean def = true;

    public int height;
    public int color;

    public DividerW() {
        super(R.layout.holder_divider, DEFAULT);
        // getDimension returns pixels as a float, and the cast truncates, so 1.5 becomes 1.
        this.height = (int) App.getAppContext().getResources().getDimension(R.dimen.divider_height);
        this.color = ContextCompat.getColor(App.getAppContext(), R.color.divider);
    }

    public DividerW(int height, int color, int headerType) {
        super(R.layout.holder_divider, headerType);
        this.height = height;
        this.color = color;

        def = false;
    }

    public int getHeight() {
        return height;
    }

    public int getColor() {
        return color;
    }

    @Override
    public void populate(HolderDividerBinding binding) {
        super.populate(binding);

        // Update divider's dimensions
        ViewGroup.LayoutParams params = binding.divider.getLayoutParams();
        params.height = height;

        // The params are set back so the view takes the new height.
        binding.divider.setLayoutParams(params);
        binding.divider.setBackgroundColor(color);
    }

}
