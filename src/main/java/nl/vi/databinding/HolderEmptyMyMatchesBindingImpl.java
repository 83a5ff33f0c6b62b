/*
 * Binds the empty-matches layout: a LinearLayout root, two TextViews and the matches Button. Three
 * texts come from string resources, and clicks on the button go to the bound holder. Setting
 * wrapper or holder stores the field, sets a dirty bit and requests a rebind. executeBindings
 * reacts only to the static-bindings bit set by invalidateAll, so the texts and the listener are
 * applied on the first pass. The click handler reads holder and wrapper at click time, so changing
 * them takes effect without updating any view.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

/**
 * Implements the click-listener callback so the button's listener can call
 * _internalCallbackOnClick.
 */
public class HolderEmptyMyMatchesBindingImpl extends HolderEmptyMyMatchesBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public HolderEmptyMyMatchesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots: indices 0 to 2 hold the root and two TextViews, and index
        // 3 holds the matches Button passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderEmptyMyMatchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags mapBindings used to locate each view.
        this.matches.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // The listener created just above carries source id 1. invalidateAll must follow it,
        // because the pass it schedules attaches that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; the wrapper and holder bits stay clear until their setters
                // run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 or 0x2 from the setters, until
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 goes to setWrapper and id 6 to setHolder after a cast; any other id returns false.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BaseItemWrapper) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseItemWrapper Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Sets bit 0x1 under the lock that executeBindings uses for its snapshot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports id 6 as changed, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the mask under the lock, so bits set concurrently are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.BaseItemWrapper wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // Example: the mask is 0x4 after construction, so this block runs once. A later setWrapper
        // gives 0x1; 0x1 & 0x4 is 0, so no view changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.matches.setOnClickListener(mCallback38);
            nl.vi.shared.base.binding.TextAdapters.setText(this.matches, R.string.text_myvi_pick_matches_search_btn);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView1, R.string.text_myvi_no_matches_added);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView2, R.string.text_myvi_pick_matches_tip);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.BaseItemWrapper wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;

        // If no holder is bound the click does nothing; wrapper is forwarded even when null.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {
            holder.onClick(callbackArg_0, wrapper);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): static bindings
    flag mapping end*/
}
