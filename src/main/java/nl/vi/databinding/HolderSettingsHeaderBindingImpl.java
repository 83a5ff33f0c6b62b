/*
 * Fills a settings header row from a wrapper object. The wrapper's title goes into the date
 * TextView and its visibility value goes to the container. Taps on the container are handed to the
 * holder together with the current wrapper. Setters only store the object, raise a dirty bit and
 * request a rebind. executeBindings later takes the bits and touches just the views they cover.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.generated.callback.OnClickListener;

public class HolderSettingsHeaderBindingImpl extends HolderSettingsHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback30;

    public HolderSettingsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderSettingsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.date.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings fills the views from whatever
        // wrapper is set by then and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 22 and 6 select wrapper and holder. Any other id returns false so the caller knows
        // it was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.SettingsHeaderW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.SettingsHeaderW Wrapper) {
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
            // Bit 0x2 on its own changes no view, because executeBindings has no branch for it.
            // The holder is read fresh at click time instead.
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
            // Copying and resetting under the lock means a setter running during this pass raises
            // its bit again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperTitle = null;
        // These defaults apply for a null wrapper: a null title and visibility 0, which is
        // View.VISIBLE.
        int wrapperVisiblity = 0;
        nl.vi.shared.wrapper.SettingsHeaderW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;

        // Mask 0x5 covers a new wrapper (0x1) or a full invalidate (0x4). Example: after setHolder
        // alone the flags are 0x2, and 0x2 & 0x5 == 0, so no getter runs.
        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read wrapper.title
                    wrapperTitle = wrapper.getTitle();
                    // read wrapper.visiblity
                    wrapperVisiblity = wrapper.getVisiblity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.container.setVisibility(wrapperVisiblity);
            nl.vi.shared.base.binding.ViewBindingAdapters.setHeaderVisibility(this.container, wrapperVisiblity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, wrapperTitle);
        }
        // Only a full invalidate attaches the listener; neither setter raises 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        nl.vi.shared.wrapper.SettingsHeaderW wrapper = mWrapper;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // Both fields were copied to locals, so the check and the call see the same holder. A
        // click with no holder does nothing, and a null wrapper is still passed on.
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
