/*
 * Binds one team row of a settings list. The root LinearLayout gets the wrapper's background and a
 * click listener, the ImageView gets a team icon loaded from the team id, and the TextView gets
 * the team name. Setters store a variable, set its dirty bit and request a rebind. executeBindings
 * then takes and clears the bits under a lock and refreshes only the views those bits cover. Root
 * clicks reach _internalCallbackOnClick through a listener object, which passes the view and the
 * current wrapper to the holder.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class HolderSettingsTeamSwitchBindingImpl extends HolderSettingsTeamSwitchBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the checkbox is found by id, at index 3; indices 0 to 2 are located through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.vi.R.id.notifications, 3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public HolderSettingsTeamSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HolderSettingsTeamSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it lies inside the 0x5 mask, so a full rebind refreshes the
                // wrapper views and also attaches the click listener.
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
        // Unknown ids return false and change nothing; a value of the wrong type for 22 or 6
        // throws ClassCastException.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.SettingsTeamSwitchW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.SettingsTeamSwitchW Wrapper) {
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
            // No mask in executeBindings contains 0x2, so this pass updates no view; the new
            // holder takes effect at the next click.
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
            // Reading and clearing the flags together means a setter called during this pass marks
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.SettingsTeamSwitchW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperTeamId = null;
        android.graphics.drawable.Drawable wrapperBackground = null;
        java.lang.String wrapperTeamName = null;
        nl.vi.model.ITeam wrapperItem = null;

        // Example: after setWrapper alone, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and the
        // views update, while 0x1 & 0x4 is 0 and the listener is not set again. A null wrapper or
        // item leaves the background, id and name null, and these are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                }


                if (wrapperItem != null) {
                    // read wrapper.item.id
                    wrapperTeamId = wrapperItem.getId();
                    // read wrapper.item.name
                    wrapperTeamName = wrapperItem.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadTeamIcon(this.mboundView1, wrapperTeamId, 24);
            TextViewBindingAdapter.setText(this.mboundView2, wrapperTeamName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.vi.shared.wrapper.SettingsTeamSwitchW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // Both fields are read at click time, so a click before any holder is set does nothing,
        // and a holder may receive a null wrapper.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {



            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
