/*
 * Binds a three-view empty-state row: a LinearLayout root and two TextViews. Both texts come from
 * string resources, and clicks on the second TextView are routed to the bound holder. Setting
 * wrapper or holder stores the field, sets a dirty bit and requests a rebind. executeBindings only
 * checks the static-bindings bit that the constructor sets through invalidateAll, so the texts and
 * the click listener are applied on the first pass. The click handler reads holder and wrapper
 * when the click happens, so a later setHolder changes where clicks go without any view update.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

/**
 * Implements the click-listener callback so the listener object can report back into
 * _internalCallbackOnClick with its source id.
 */
public class HolderEmptyCompetitionsBindingImpl extends HolderEmptyCompetitionsBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views captured by id alone,
     * so mapBindings locates views only by their binding tags.
     */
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
    private final android.view.View.OnClickListener mCallback68;

    /**
     * mapBindings walks the inflated tree and returns an array of 3 slots, indexed 0 to 2 in the
     * order the private constructor reads them.
     */
    public HolderEmptyCompetitionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderEmptyCompetitionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback68 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // The listener created just above carries source id 1, the value _internalCallbackOnClick
        // receives. invalidateAll must run after it exists, because the pass it schedules attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with just 0x4, the only bit executeBindings
                // checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 or 0x2 left by the setters, until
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
        // Id 22 maps to wrapper and id 6 to holder. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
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
            // Sets bit 0x1 under the same lock that executeBindings uses to snapshot and clear the
            // mask.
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
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no change is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the mask under the lock, so a bit set by a setter running meanwhile
        // stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.BaseItemWrapper wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // Example: after construction the mask is 0x4, so this block runs. A later setWrapper
        // leaves 0x1; 0x1 & 0x4 is 0, so the views are left unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView1, R.string.text_myvi_pick_competition);
            this.mboundView2.setOnClickListener(mCallback68);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView2, R.string.text_myvi_pick_competition_btn);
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

        // A click before setHolder, or after holder is set to null, is ignored. wrapper is passed
        // along even when null.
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
