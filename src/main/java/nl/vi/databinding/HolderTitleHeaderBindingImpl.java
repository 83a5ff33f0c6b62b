/*
 * Applies a TitleHeaderW's title, gravity and header visibility to the title TextView and the root
 * LinearLayout, and keeps the included ad binding in step. Bit 0x1 marks a change reported by the
 * included binding, 0x2 a new wrapper and 0x8 a full invalidation. executeBindings updates this
 * layout's views for the 0xa mask and then, on every pass, runs the included binding's pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to add, so the two
 * bindings act as one unit. The holder is only stored.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import nl.vi.R;
import nl.vi.shared.base.binding.ViewBindingAdapters;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.TitleHeaderW;

@SuppressWarnings("ALL")
public class HolderTitleHeaderBindingImpl extends HolderTitleHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 3 mapped slots; the include inside slot 0, the root, lands at index 2 of
        // the bindings array and is inflated from holder_ad_square.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"holder_ad_square"},
            new int[] {2},
            new int[] {R.layout.holder_ad_square});
        sViewsWithIds = null;
    }

    /**
     * The root LinearLayout has no public field, so it is kept here to receive the header
     * visibility.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HolderTitleHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderTitleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 because slot 0 observes the included binding, which is why
        // onFieldChange handles id 0.
        super(bindingComponent, root, 1
            , (HolderAdSquareBinding) bindings[2]
            , (TextView) bindings[1]
            );
        // Registers add as a contained binding of this one so that the two bindings' rebinds are
        // coordinated.
        setContainedBinding(this.add);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this layout the full-rebind bit is 0x8, not 0x4.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so both redraw on the next pass.
        add.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in add also counts here, since this binding's executeBindings runs it.
        if (add.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setWrapper((TitleHeaderW) variable);
        }
        else if (6 == variableId) {
            setHolder((BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable TitleHeaderW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable BaseViewHolder Holder) {
        // Stores the holder without marking anything dirty; executeBindings never reads it.
        this.mHolder = Holder;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as its parent.
        add.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdd((HolderAdSquareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdd(HolderAdSquareBinding AddV, int fieldId) {
        // Only fieldId 0 is handled; it sets bit 0x1 and returns true to report that a change
        // occurred.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int wrapperHeaderVisibility = 0;
        int wrapperGravity = 0;
        String wrapperTitle = null;

        synchronized(this) {
            // Snapshot and clear under one lock so concurrent setter bits carry over to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleHeaderW wrapper = mWrapper;
        // 0xa is the wrapper bit 0x2 plus the invalidate bit 0x8; a change from add alone gives
        // 0x1 & 0xa = 0, so title and root are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null wrapper, visibility 0, gravity 0 and a null title are still applied
                // below.
                if (wrapper != null) {
                    // read wrapper.title
                    wrapperTitle = wrapper.getTitle();
                    // read wrapper.headerVisibility
                    wrapperHeaderVisibility = wrapper.getHeaderVisibility();
                    // read wrapper.gravity
                    wrapperGravity = wrapper.getGravity();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapters.setHeaderVisibility(this.mboundView0, wrapperHeaderVisibility);
            this.title.setGravity(wrapperGravity);
            TextViewBindingAdapter.setText(this.title, wrapperTitle);
        }
        // Runs outside the mask check, so add's own pending bindings execute even when this
        // layout's views were skipped.
        executeBindingsOn(add);
    }
}
