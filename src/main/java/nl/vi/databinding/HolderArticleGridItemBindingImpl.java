/*
 * Binds one article grid cell: a wrapper around an article and a view holder go in, and the
 * wrapper's image path, label, title, label background and badge visibilities come out on the
 * cell's views. Setters only record which input changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the groups of views
 * that depend on them. One click listener on the root RelativeLayout hands each click to the
 * holder along with the current wrapper, so the holder is used only when a click arrives.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderArticleGridItemBindingImpl extends HolderArticleGridItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only these two views need an explicit slot, 8 and 9 in the bindings array; mapBindings
        // fills the other slots from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 8);
        sViewsWithIds.put(R.id.gradient_overlay, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;

    public HolderArticleGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the length of the bindings array, indices 0 to 9, which covers slot 9, the
        // highest one used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HolderArticleGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; slot order must match the superclass parameter
        // order, or a cast fails or a field holds the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Each bound view's tag is cleared once the view has been found and stored in bindings.
        this.image.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.proLabel.setTag(null);
        this.soundLabel.setTag(null);
        this.title.setTag(null);
        this.videoLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because
        // this is the only callback.
        mCallback108 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Must come last, because the rebind it schedules reads every view field and mCallback108.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2, but 0x4 alone
                // passes both tests in executeBindings (0x4 & 0x5 and 0x4 & 0x4), so every view is
                // still refreshed and the listener re-attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; only executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 selects the wrapper and id 6 the holder, the same ids the setters pass to
        // notifyPropertyChanged; any other id changes nothing and returns false, and a value of
        // the wrong type fails at the cast.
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
            // Bit 0x1 lies inside the 0x5 mask, so the next rebind rereads every wrapper property,
            // and outside 0x4, so the listener is left as is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 lies outside both masks tested in executeBindings, so a new holder alone
            // refreshes no view; it takes effect at the next click, which reads mHolder then.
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
        // Flags are taken and cleared under the lock, so a setter that runs during binding marks a
        // new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wrapperItemImage = null;
        int wrapperProLabelVisibility = 0;
        int wrapperVideoLabelVisibility = 0;
        java.lang.String wrapperItemLabel = null;
        java.lang.String wrapperItemTitle = null;
        nl.vi.shared.wrapper.BaseArticleW wrapper = mWrapper;
        int wrapperAudioLabelVisibility = 0;
        android.graphics.drawable.Drawable wrapperLabelBackgroundDrawable = null;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        int wrapperLabelVisibility = 0;
        nl.vi.model.IArticle wrapperItem = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null wrapper, or a null item, the defaults stay: null texts and image
                // path, no label background, and every visibility 0, which is View.VISIBLE.
                if (wrapper != null) {
                    // read wrapper.item
                    wrapperItem = wrapper.getItem();
                    // read wrapper.proLabelVisibility
                    wrapperProLabelVisibility = wrapper.getProLabelVisibility();
                    // read wrapper.videoLabelVisibility
                    wrapperVideoLabelVisibility = wrapper.getVideoLabelVisibility();
                    // read wrapper.audioLabelVisibility
                    wrapperAudioLabelVisibility = wrapper.getAudioLabelVisibility();
                    // read wrapper.labelVisibility
                    wrapperLabelVisibility = wrapper.getLabelVisibility();
                    // read wrapper.getLabelBackgroundDrawable(2)
                    wrapperLabelBackgroundDrawable = wrapper.getLabelBackgroundDrawable(2);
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
        // Example: after setWrapper alone, dirtyFlags is 0x1, and 0x1 & 0x5 = 0x1 refreshes these
        // views, while 0x1 & 0x4 = 0 skips the listener block.
        if ((dirtyFlags & 0x5L) != 0) {

            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, wrapperItemImage, false, 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, wrapperItemLabel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, wrapperLabelBackgroundDrawable);
            this.mboundView6.setVisibility(wrapperLabelVisibility);
            this.proLabel.setVisibility(wrapperProLabelVisibility);
            this.soundLabel.setVisibility(wrapperAudioLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, wrapperItemTitle);
            this.videoLabel.setVisibility(wrapperVideoLabelVisibility);
        }
        // Only the constructor or invalidateAll sets 0x4, so a wrapper change never re-attaches
        // the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback108);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the latest wrapper and holder are used even if no
        // rebind has run since they were set.
        nl.vi.shared.wrapper.BaseArticleW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // A null holder turns the click into a no-op; a null wrapper is still passed on to
        // onClick.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {



            holder.onClick(callbackArg_0, wrapper);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
