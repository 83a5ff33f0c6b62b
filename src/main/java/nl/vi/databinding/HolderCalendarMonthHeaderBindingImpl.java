/*
 * Concrete binding for holder_calendar_month_header that shows the wrapper's title in the title
 * TextView. Because no view ids are listed, mapBindings places the root in slot 0 and the title in
 * slot 1. setWrapper sets dirty bit 0x1, invalidateAll sets 0x4, and executeBindings, run by the
 * library after requestRebind, takes and clears the bits and writes wrapper.getTitle() when either
 * bit was set. setHolder only stores its argument.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.vi.R;

public class HolderCalendarMonthHeaderBindingImpl extends HolderCalendarMonthHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are listed by id; the title is found through its binding tag instead.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderCalendarMonthHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots are filled: slot 0 for the root and slot 1 for the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderCalendarMonthHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find the title view.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the refresh bit 0x4; 0x1 is the wrapper bit, and 0x2
                // is not set anywhere in this class.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 selects the wrapper, the same id setWrapper passes to notifyPropertyChanged; 6
        // selects the holder; any other id returns false and changes nothing.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.MatchCalendarTabWrapper) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.MatchCalendarTabWrapper Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the wrapper change first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // Only stores the holder: no dirty bit is set and no rebind is requested, since
        // executeBindings does not read it.
        this.mHolder = Holder;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change during the bind sets fresh bits
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wrapperTitle = null;
        nl.vi.shared.wrapper.MatchCalendarTabWrapper wrapper = mWrapper;
        // The 0x5 mask is wrapper bit 0x1 or refresh bit 0x4. Example: setWrapper right after
        // construction gives 0x4|0x1 = 0x5, so getTitle is read; a null wrapper leaves the title
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (wrapper != null) {
                // read wrapper.title
                wrapperTitle = wrapper.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When no wrapper is set, null is passed to the title view.
            TextViewBindingAdapter.setText(this.title, wrapperTitle);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
