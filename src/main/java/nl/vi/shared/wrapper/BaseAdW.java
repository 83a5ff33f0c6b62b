/*
 * Base for ad rows, which subclasses must populate with extra inputs: a Context, the list's
 * AdListManager and the row position.
 */
package nl.vi.shared.wrapper;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import nl.vi.shared.base.AdListManager;

public abstract class BaseAdW<Binding extends ViewDataBinding> extends BaseItemWrapper<Binding>{

    @SuppressWarnings("unused")
    private static final String TAG = "BaseAdW";

    /**
     * Package-private, so only wrappers in this package can extend it.
     */
    BaseAdW(@LayoutRes int holderLayout, int spanSize) {
        super(holderLayout, spanSize);
    }

    public abstract void populate(Context context, Binding binding, AdListManager forListManager, int position);
}
