/*
 * Fills a settings switch row. The wrapper's name is shown in the inner TextView, and its
 * background drawable is set on the root LinearLayout. Taps on that LinearLayout reach the holder
 * with the current wrapper. The notifications CheckBox is looked up by id for the base class but
 * receives no bound values here. Setters raise dirty bits, and executeBindings takes and clears
 * them under the lock before updating only the affected views.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;

public class HolderSettingsSwitchBindingImpl extends HolderSettingsSwitchBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is bound by the view id notifications, while slots 0 and 1 come from binding
        // tags.
        sViewsWithIds.put(R.id.notifications, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback146;

    public HolderSettingsSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout, 1 is the TextView and 2 is the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderSettingsSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4, so the first pass sets name, background and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than combined, because a full invalidate needs
                // only 0x4 to reach every branch: 0x4 & 0x5 and 0x4 & 0x4 are both non-zero.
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
        // 22 selects the wrapper and 6 the holder. Any other id is refused with false.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.SettingsSwitchW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.SettingsSwitchW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 triggers no view update, because the click callback reads the holder field
            // directly.
            mDirtyFlags |= 0x2L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits raised by a setter during this pass are kept for the next one, since the copy
            // and reset happen under the lock.
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.SettingsSwitchW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperName = null;
        android.graphics.drawable.Drawable wrapperBackground = null;

        // Runs for a new wrapper (0x1) or full invalidate (0x4). A null wrapper leaves the name
        // and background null, and those nulls are then applied.
        if ((dirtyFlags & 0x5L) != 0) {
                if (wrapper != null) {
                    // read wrapper.name
                    wrapperName = wrapper.getName();
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only after invalidateAll, because setters never raise 0x4.
            this.mboundView0.setOnClickListener(mCallback146);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.SettingsSwitchW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // With no holder, the click is ignored. Otherwise the clicked view and the wrapper,
        // possibly null, are forwarded.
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
        flag 2 (0x4L): null
    flag mapping end*/
}
