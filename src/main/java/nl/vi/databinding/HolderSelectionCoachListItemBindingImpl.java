/*
 * Binds one coach row of the selection list. The wrapper supplies a background drawable and a
 * coach-type text, and its item supplies the player name. The setters store a value, raise a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes the wrapper's values to the three views. Bit 0x1 marks the wrapper and
 * 0x4 marks a full invalidation; the holder bit 0x2 is never raised in this class.
 */
package nl.vi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HolderSelectionCoachListItemBindingImpl extends HolderSelectionCoachListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HolderSelectionCoachListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: index 0 is the root layout, and indexes 1 and 2
        // are the two text views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderSelectionCoachListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Each view's layout tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by 0x4 before any binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x4 alone is enough because the update check in
                // executeBindings tests mask 0x5, which includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id setWrapper notifies with and 6 goes to setHolder; any other id is rejected
        // by returning false.
        if (22 == variableId) {
            // A variable of the wrong type throws ClassCastException here rather than being
            // ignored.
            setWrapper((nl.vi.shared.wrapper.SelectionCoachListItemW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.SelectionCoachListItemW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Example: flags 0x0 become 0x1, and 0x1 & 0x5 is nonzero, so the next pass rewrites
            // all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // This only stores the holder: no dirty bit or rebind follows, and executeBindings never
        // reads mHolder, so a new holder changes nothing on screen.
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.SelectionCoachListItemW wrapper = mWrapper;
        java.lang.String wrapperItemPlayerName = null;
        Drawable wrapperBackground = null;
        nl.vi.model.ISelection wrapperItem = null;
        java.lang.String wrapperCoachType = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null wrapper every read stays null, so the views receive a null
                // background and null texts.
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                    // read wrapper.coachType
                    wrapperCoachType = wrapper.getCoachType();
                }


                // The name comes from the wrapper's item, so a wrapper whose item is null still
                // supplies background and coach type but no name.
                if (wrapperItem != null) {
                    // read wrapper.item.playerName
                    wrapperItemPlayerName = wrapperItem.getPlayerName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The root layout gets the background, the first text view the coach type and the
            // second the player name.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, wrapperCoachType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wrapperItemPlayerName);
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
