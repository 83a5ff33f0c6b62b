/*
 * A row with no data that only selects the loading layout for a header type, typed to its binding.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderLoadingListBinding;

public class LoadingListW extends BaseItemWrapper<HolderLoadingListBinding> {

    public LoadingListW(int headerType) {
        super(R.layout.holder_loading_list, headerType);
    }

}
