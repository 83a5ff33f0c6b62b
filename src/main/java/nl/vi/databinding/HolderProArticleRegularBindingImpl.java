/*
 * Binds one regular article row: the wrapper's item supplies an image URL, label and title, and
 * the wrapper supplies the label container's visibility. A click on the root RelativeLayout is
 * handed to the holder. Changes are tracked as bits in mDirtyFlags. Setters and invalidateAll set
 * bits and request a rebind, and executeBindings consumes the bits and updates only the views
 * guarded by the matching mask. Both variables may be null.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderProArticleRegularBindingImpl extends HolderProArticleRegularBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image container is found by id, in slot 5; slots 0 to 4 come from binding tags,
        // giving the 6 slots requested in the constructor.
        sViewsWithIds.put(R.id.image_container, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final org.apmem.tools.layouts.FlowLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback70;

    public HolderProArticleRegularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing observable is watched, which is why onFieldChange has
     * no cases.
     */
    private HolderProArticleRegularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.vi.shared.widget.ScaleImageView) bindings[1]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[5]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (org.apmem.tools.layouts.FlowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tagging the root with this binding lets a later bind or getBinding on that view return
        // this object instead of a new one.
        setRootTag(root);
        // listeners
        mCallback70 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough, because 0x4 & 0x5 and 0x4 & 0x4 are
                // both non-zero, so every block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The holder bit also counts as pending even though executeBindings writes nothing for
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22 and 6 match those the setters report through notifyPropertyChanged. Any other id
        // returns false without effect, and a value of the wrong type fails at the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.BaseArticleW) variable);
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
    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseArticleW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the field, so a
            // change made during a pass survives into the next one.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means setters called after this point queue a new pass
            // instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wrapperLabelVisibleTrue = 0;
        nl.vi.shared.wrapper.BaseArticleW wrapper0 = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder0 = mHolder;
        java.lang.String holderWrapperItemProMetaFullImage = null;
        java.lang.String wrapperItemTitle = null;
        nl.vi.model.IProMetadata wrapperItemProMeta = null;
        java.lang.String wrapperItemLabel = null;
        nl.vi.model.IArticle wrapperItem = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (wrapper0 != null) {
                    // read Wrapper.getLabelVisibility(true)
                    wrapperLabelVisibleTrue = wrapper0.getLabelVisibility(true);
                    // read Wrapper.getItem()
                    wrapperItem = wrapper0.getItem();
                }
                if (wrapperItem != null) {
                    // read Wrapper.item.proMeta
                    wrapperItemProMeta = wrapperItem.getProMeta();
                    // read Wrapper.item.label
                    wrapperItemLabel = wrapperItem.getLabel();
                    // read Wrapper.item.title
                    wrapperItemTitle = wrapperItem.getTitle();
                }


                if (wrapperItemProMeta != null) {
                    // read Wrapper.item.proMeta.fullImage
                    holderWrapperItemProMetaFullImage = wrapperItemProMeta.getFullImage();
                }
        }
        // Only a full invalidate attaches the listener. The listener object is fixed and reads the
        // variables itself when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The regular row passes true as the third argument where the highlight row passes
            // false. The URL is null when the item or its pro metadata is missing.
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, holderWrapperItemProMetaFullImage, true, 1);
            // Stays 0, equal to View.VISIBLE, when the wrapper is null.
            this.mboundView2.setVisibility(wrapperLabelVisibleTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wrapperItemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, wrapperItemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Wrapper
        nl.vi.shared.wrapper.BaseArticleW wrapper0 = mWrapper;
        // Holder != null
        boolean holderJavaLangObjectNull = false;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder holder0 = mHolder;



        holderJavaLangObjectNull = (holder0) != (null);
        if (holderJavaLangObjectNull) {



            holder0.onClick(callbackArg_0, wrapper0);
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
