/*
 * Binds one team-attribute row: the attribute name goes to the first text view, the team's id
 * drives the icon in the image view, and the team's name goes to the second text view. setWrapper
 * and setHolder store their value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views the set bits cover.
 * Bit 0x1 is the wrapper, 0x2 the holder, and 0x4 a full invalidation that also attaches the click
 * listener. Clicks on the LinearLayout go through mCallback23 to _internalCallbackOnClick, which
 * hands the view and the current wrapper to the holder.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HolderPlayerPassportTeamAttributeBindingImpl extends HolderPlayerPassportTeamAttributeBinding implements nl.vi.generated.callback.OnClickListener.Listener {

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
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public HolderPlayerPassportTeamAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot for each of mboundView0 to
        // mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderPlayerPassportTeamAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured into its field. setRootTag
        // then links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // This sets the full-invalidation bit, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value and any pending bits with
                // just 0x4. That is still enough for every view to refresh, since 0x4 & 0x5 is not
                // 0.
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
        // Id 22 selects the wrapper and id 6 the holder. Any other id changes nothing and returns
        // false, so the caller knows the variable wasn't taken; a value of the wrong type fails
        // the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.PlayerPassportTeamAttributeW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.PlayerPassportTeamAttributeW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // Bit 0x2 lies outside both masks checked in executeBindings, so a new holder redraws
        // nothing. It is read only when a click arrives.
        this.mHolder = Holder;
        synchronized(this) {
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
        // Taking the flags and zeroing them in one locked step means a setter running during
        // binding sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperItemId = null;
        java.lang.String wrapperItemName = null;
        nl.vi.model.ITeam wrapperItem = null;
        nl.vi.shared.wrapper.PlayerPassportTeamAttributeW Wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
        java.lang.String wrapperAttributeName = null;

        // Example: after setWrapper alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so all three
        // views refresh. After setHolder alone, 0x2 & 0x5 = 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null wrapper or a null item, the strings stay null: both text views get
                // null and loadTeamIcon gets a null id.
                if (Wrapper != null) {
                    // read Wrapper.item
                    wrapperItem = Wrapper.getItem();
                    // read Wrapper.attributeName
                    wrapperAttributeName = Wrapper.getAttributeName();
                }


                if (wrapperItem != null) {
                    // read Wrapper.item.id
                    wrapperItemId = wrapperItem.getId();
                    // read Wrapper.item.name
                    wrapperItemName = wrapperItem.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperAttributeName);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView3, wrapperItemId, 24);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wrapperItemName);
        }
        // The listener is attached only on a full invalidation because mCallback23 never changes.
        // The holder and wrapper it uses are read when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Holder != null
        boolean HolderJavaLangObjectNull = false;
        // Wrapper
        nl.vi.shared.wrapper.PlayerPassportTeamAttributeW Wrapper = mWrapper;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;



        // The fields were copied into locals once, so the holder and wrapper used here match each
        // other. If there is no holder, the click does nothing.
        HolderJavaLangObjectNull = (Holder) != (null);
        if (HolderJavaLangObjectNull) {

            Holder.onClick(callbackArg_0, Wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Wrapper
        flag 1 (0x2L): Holder
        flag 2 (0x4L): null
    flag mapping end*/
}
