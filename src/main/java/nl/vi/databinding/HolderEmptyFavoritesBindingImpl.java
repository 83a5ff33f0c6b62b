/*
 * Binds the empty-favorites layout: a LinearLayout root, three TextViews and the confirm Button.
 * All four texts come from string resources, and clicks on both the root and the button are sent
 * to the bound holder. Setting wrapper or holder stores the field, sets a dirty bit and requests a
 * rebind. executeBindings only acts on the static-bindings bit that invalidateAll sets, so texts
 * and both listeners are applied on the first binding pass and again only after another
 * invalidateAll. Each click reads holder and wrapper at that moment.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

/**
 * Implements the click-listener callback so both listener objects can report back with their own
 * source id.
 */
public class HolderEmptyFavoritesBindingImpl extends HolderEmptyFavoritesBinding implements nl.vi.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;

    public HolderEmptyFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots: indices 0 to 3 hold the root and the three TextViews, and
        // index 4 holds the confirm Button passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderEmptyFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            );
        // Clears the tag on each located view, confirm included, now that mapBindings no longer
        // needs it.
        this.confirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new nl.vi.generated.callback.OnClickListener(this, 2);
        // mCallback153 carries source id 2 and is attached to the confirm button. mCallback152
        // carries id 1 and is attached to the root layout, as executeBindings wires them.
        mCallback152 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Must come after both listeners exist, because the pass it schedules attaches them to
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, the sole bit executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, even wrapper or holder bits that executeBindings
            // will clear without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 goes to setWrapper and id 6 to setHolder, each cast to its type, so a value of
        // another type throws ClassCastException. An unknown id returns false.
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
            // Sets bit 0x1 under the lock shared with executeBindings.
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
        // Snapshots and clears the mask under the lock, so bits set by a concurrent setter survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.BaseItemWrapper wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // Example: the constructor leaves the mask at 0x4, so the first pass sets four texts and
        // two listeners. A later setHolder gives 0x2; 0x2 & 0x4 is 0, so nothing is touched.
        if ((dirtyFlags & 0x4L) != 0) {
            nl.vi.shared.base.binding.TextAdapters.setText(this.confirm, R.string.text_personal_empty_favourites_action_btn);
            this.confirm.setOnClickListener(mCallback153);
            this.mboundView0.setOnClickListener(mCallback152);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView1, R.string.text_personal_empty_favourites_title_label);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView2, R.string.text_personal_empty_favourites_second_label);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView3, R.string.text_personal_empty_favourites_third_label);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from the confirm button and id 1 from the root layout. Both branches
        // do the same thing: they forward the clicked view and the current wrapper to the holder.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.BaseItemWrapper wrapper = mWrapper;
                // holder
                nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
                // holder != null
                boolean holderJavaLangObjectNull = false;

                // With no holder the click is dropped; wrapper is forwarded even if null.
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {
                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // wrapper
                nl.vi.shared.wrapper.BaseItemWrapper wrapper = mWrapper;
                // holder
                nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
                // holder != null
                boolean holderJavaLangObjectNull = false;

                // Same null check, here for clicks on the root layout.
                holderJavaLangObjectNull = (holder) != (null);
                if (holderJavaLangObjectNull) {
                    holder.onClick(callbackArg_0, wrapper);
                }
                break;
            }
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
