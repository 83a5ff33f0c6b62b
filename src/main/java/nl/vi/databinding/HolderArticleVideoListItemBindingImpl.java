/*
 * Binds an article wrapper to a list row with image, title, duration and labels, and dims the
 * title of articles already read. Setters set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the lock, reads wrapper, item and media metadata
 * with a null check at each step, picks the title color from the read state and writes every view.
 * A click on the root LinearLayout reaches _internalCallbackOnClick through the single
 * OnClickListener callback and is passed to the holder with the wrapper.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderArticleVideoListItemBindingImpl extends HolderArticleVideoListItemBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only image_container is located by id, into slot 8 of the nine-slot array; slots 0 to 7
        // hold the tagged views.
        sViewsWithIds.put(R.id.image_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView5 takes the label background and visibility and mboundView6 the label text; both
     * are private, so only binding passes change them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * Maps the tree into nine slots before the private constructor reads them by index.
     */
    public HolderArticleVideoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 7 becomes title and slot 8 becomes imageContainer, while the root in slot 0 is kept
     * privately as mboundView0.
     */
    private HolderArticleVideoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used; imageContainer is absent because it was located by id.
        this.duration.setTag(null);
        this.durationLabel.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.proLabel.setTag(null);
        this.title.setTag(null);
        // Links the root to this binding, so DataBindingUtil.getBinding on the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback46 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Must follow the callback creation, because the first pass attaches mCallback46 to the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with 0x4, which by itself makes the next pass refresh every
                // view and reattach the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set; executeBindings clears them all under the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 22 goes to setWrapper and 6 to setHolder; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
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

    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseArticleW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Sets bit 0x1 only; with a null wrapper the next pass sets null texts, visibility 0
            // (View.VISIBLE) and the unread title color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so the new holder is first used at the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No fields are observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs mid-pass sets
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.BaseArticleW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        int wrapperLabelVisibility = 0;
        android.graphics.drawable.Drawable labelBackgroundDrawable = null;
        java.lang.String imageImage = null;
        int wrapperProLabelVisibility = 0;
        boolean itemIsRead = false;
        java.lang.String mediaMetaDuration = null;
        int wrapperDurationVisibility = 0;
        nl.vi.model.IArticle item = null;
        java.lang.String itemTitle = null;
        nl.vi.model.IMediaMetadata mediaMeta = null;
        java.lang.String itemLabel = null;
        int titleAndroidColorBlack50TitleAndroidColorBlack = 0;

        // Runs when bit 0x1 or 0x4 is set; after invalidateAll the flags are 0x4, and 0x4 & 0x5 is
        // nonzero.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null wrapper leaves item null and every visibility at 0.
                if (wrapper != null) {
                    // read wrapper.getItem()
                    item = wrapper.getItem();
                    // read wrapper.getProLabelVisibility()
                    wrapperProLabelVisibility = wrapper.getProLabelVisibility();
                    // read wrapper.getLabelVisibility()
                    wrapperLabelVisibility = wrapper.getLabelVisibility();
                    // read wrapper.getLabelBackgroundDrawable(1)
                    labelBackgroundDrawable = wrapper.getLabelBackgroundDrawable(1);
                    // read wrapper.getDurationVisibility()
                    wrapperDurationVisibility = wrapper.getDurationVisibility();
                }


                // With a null item, itemIsRead stays false, so the title falls back to the unread
                // color.
                if (item != null) {
                    // read item.getMediaMeta()
                    mediaMeta = item.getMediaMeta();
                    // read item.isRead()
                    itemIsRead = item.isRead();
                    // read item.getImage()
                    imageImage = item.getImage();
                    // read item.getLabel()
                    itemLabel = item.getLabel();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (mediaMeta != null) {
                    // read mediaMeta.getDuration()
                    mediaMetaDuration = mediaMeta.getDuration();
                }

            if((dirtyFlags & 0x5L) != 0) {
                // Read articles get black_50 and others black: an item whose isRead returns true
                // yields black_50, while a null wrapper or item yields black.
                if(itemIsRead) {
                        // read @color/black_50
                    titleAndroidColorBlack50TitleAndroidColorBlack = getColorFromResource(title, R.color.black_50);
                }
                else {
                        // read @color/black
                    titleAndroidColorBlack50TitleAndroidColorBlack = getColorFromResource(title, R.color.black);
                }
            }
        }
        // Every value is written, nulls included, so no view keeps text or color from the previous
        // wrapper.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, mediaMetaDuration);
            this.durationLabel.setVisibility(wrapperDurationVisibility);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, imageImage, true, 3);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, labelBackgroundDrawable);
            this.mboundView5.setVisibility(wrapperLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemLabel);
            this.proLabel.setVisibility(wrapperProLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            // Text and color are set in the same pass, so a new article never shows with the
            // previous article's color.
            this.title.setTextColor(titleAndroidColorBlack50TitleAndroidColorBlack);
        }
        // Only on a full refresh, so a wrapper change alone does not reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // wrapper
        nl.vi.shared.wrapper.BaseArticleW wrapper = mWrapper;
        // holder != null
        boolean holderNotNull = false;
        // holder
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;



        // Both fields are read at click time; a null holder drops the click, while a null wrapper
        // is still forwarded. sourceId is not checked because mCallback46 is the only callback,
        // with id 1.
        holderNotNull = (holder) != (null);
        if (holderNotNull) {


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
