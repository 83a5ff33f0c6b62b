/*
 * Binds one article highlight item: a wrapper around an article and a view holder go in, and the
 * wrapper's image path, label, title, label background and badge visibilities come out on the
 * item's views. Setters record the changed input as a bit in mDirtyFlags and request a rebind, and
 * executeBindings then takes and clears the bits and refreshes only the affected views. A single
 * click listener on the root RelativeLayout sends each click to the holder with the current
 * wrapper, so the holder is used only when a click happens.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderArticleHighlightBindingImpl extends HolderArticleHighlightBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image container needs an explicit slot, 8; mapBindings fills the other slots
        // from the layout itself.
        sViewsWithIds.put(R.id.image_container, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;

    public HolderArticleHighlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 gives bindings indices 0 to 8, enough for slot 8, the highest one read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderArticleHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image here is a ScaleImageView, the label sits in slot 6 and the title in slot 7;
        // the order must match the superclass constructor parameters, or a cast fails or a field
        // holds the wrong view.
        super(bindingComponent, root, 0
            , (nl.vi.shared.widget.ScaleImageView) bindings[1]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.image.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 is the LinearLayout whose background and visibility follow the wrapper's label
        // settings.
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.proLabel.setTag(null);
        this.soundLabel.setTag(null);
        this.title.setTag(null);
        this.videoLabel.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Source id 1 returns as sourceId in _internalCallbackOnClick, which ignores it because no
        // other callback exists.
        mCallback166 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Called only after every view field and mCallback166 is assigned, since the rebind it
        // schedules reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 or 0x2, which loses nothing: 0x4 passes both the 0x5
                // and the 0x4 tests, so all views refresh and the listener is re-attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 picks the wrapper and id 6 the holder, matching the ids sent to
        // notifyPropertyChanged; an unknown id leaves state alone and returns false.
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
            // Bit 0x1 makes the next rebind reread all wrapper properties (0x1 & 0x5 != 0) but
            // leaves the listener alone (0x1 & 0x4 == 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2, so a new holder alone updates no view and
            // is only read at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a count of 0, so there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter called during binding sets fresh
        // bits and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wrapperProLabelVisibility = 0;
        java.lang.String wrapperItemImage = null;
        int wrapperAudioLabelVisibility = 0;
        android.graphics.drawable.Drawable wrapperLabelBackgroundDrawable = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperItemLabel = null;
        int wrapperLabelVisibility = 0;
        java.lang.String wrapperItemTitle = null;
        nl.vi.model.IArticle wrapperItem = null;
        int wrapperVideoLabelVisibility = 0;
        nl.vi.shared.wrapper.BaseArticleW wrapper = mWrapper;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null wrapper or a null item leaves the defaults: null image path and texts, no
                // label background, and visibility 0, View.VISIBLE, on every badge.
                if (wrapper != null) {
                    // read wrapper.proLabelVisibility
                    wrapperProLabelVisibility = wrapper.getProLabelVisibility();
                    // read wrapper.audioLabelVisibility
                    wrapperAudioLabelVisibility = wrapper.getAudioLabelVisibility();
                    // read wrapper.getLabelBackgroundDrawable(3)
                    wrapperLabelBackgroundDrawable = wrapper.getLabelBackgroundDrawable(3);
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.labelVisibility
                    wrapperLabelVisibility = wrapper.getLabelVisibility();
                    // read wrapper.videoLabelVisibility
                    wrapperVideoLabelVisibility = wrapper.getVideoLabelVisibility();
                }


                if (wrapperItem != null) {
                    // read wrapper.item.image
                    wrapperItemImage = wrapperItem.getImage();
                    // read wrapper.item.label
                    wrapperItemLabel = wrapperItem.getLabel();
                    // read wrapper.item.title
                    wrapperItemTitle = wrapperItem.getTitle();
                }
        }
        // Example: after the constructor, dirtyFlags is 0x4; 0x4 & 0x5 = 0x4 so these views are
        // set, and 0x4 & 0x4 also runs the listener block below.
        if ((dirtyFlags & 0x5L) != 0) {

            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, wrapperItemImage, false, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, wrapperItemLabel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, wrapperLabelBackgroundDrawable);
            this.mboundView5.setVisibility(wrapperLabelVisibility);
            this.proLabel.setVisibility(wrapperProLabelVisibility);
            this.soundLabel.setVisibility(wrapperAudioLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, wrapperItemTitle);
            this.videoLabel.setVisibility(wrapperVideoLabelVisibility);
        }
        // Reached only after the constructor or invalidateAll, because only they set 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback166);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the fields at click time means the click uses the latest wrapper and holder even
        // before a rebind has run.
        nl.vi.shared.wrapper.BaseArticleW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // With no holder the click is dropped; the wrapper is passed on even when it is null.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {



            holder.onClick(callbackArg_0, wrapper);
        }
    }
    /**
     * The all-ones start value never reaches executeBindings, because the constructor's
     * invalidateAll sets it to 0x4 first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
