/*
 * Binds an article wrapper to the highlight video card: each pass reads the article, its media
 * metadata and the wrapper's visibility and label choices, and writes them into the text, image
 * and label views. A setter records a bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears those bits under the lock and updates only the views that the set bits
 * cover. A click on the root view goes through one OnClickListener callback to
 * _internalCallbackOnClick, which forwards the view and the current wrapper to the holder.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderArticleVideoHighlightBindingImpl extends HolderArticleVideoHighlightBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // image_container has no binding expression, so it is located by its id and stored in slot
        // 10 of the eleven-slot bindings array; the tagged views fill slots 0 to 9.
        sViewsWithIds.put(R.id.image_container, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 7 is the label container whose background and visibility come from the wrapper; slot 0
     * is the root that carries the click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback138;

    /**
     * Maps the root's view tree into an 11-slot array before the private constructor reads it by
     * index.
     */
    public HolderArticleVideoHighlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order decides which view each field gets, for example slot 6 becomes duration and slot
     * 10 becomes imageContainer; the 0 tells the base class that no fields are observed.
     */
    private HolderArticleVideoHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // mapBindings found these views by their tags; clearing each tag leaves the views untagged
        // once bound. imageContainer is not cleared because it was found by id.
        this.duration.setTag(null);
        this.durationLabel.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.proLabel.setTag(null);
        this.soundLabel.setTag(null);
        this.title.setTag(null);
        this.videoLabel.setTag(null);
        // Links the root to this binding, so DataBindingUtil.getBinding on the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback138 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is created, because the first pass attaches mCallback138 to the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4; that bit matches both the 0x5 and
                // the 0x4 masks, so the next pass re-reads the wrapper and reattaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains; executeBindings clears all of them at the start of a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 22 goes to setWrapper, 6 to setHolder, and any other id returns false
     * without changing anything. A value of the wrong type for a matched id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Sets only bit 0x1 and requests a rebind; reading the views right after this call
            // still shows the old article. A null wrapper makes the next pass set null texts and
            // visibility 0, which is View.VISIBLE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings, so a new holder changes no view; it
            // takes effect at the next click, which reads mHolder then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No fields are observed, so field changes never trigger a rebind.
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
            // Copies and clears the flags inside the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so the whole pass works on one wrapper even if a setter replaces
        // it meanwhile.
        nl.vi.shared.wrapper.BaseArticleW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        android.graphics.drawable.Drawable labelBackgroundDrawable = null;
        java.lang.String imageImage = null;
        int wrapperDurationVisibility = 0;
        java.lang.String itemTitle = null;
        java.lang.String mediaMetaDuration = null;
        nl.vi.model.IArticle item = null;
        int wrapperLabelVisibility = 0;
        nl.vi.model.IMediaMetadata mediaMeta = null;
        java.lang.String itemLabel = null;
        int wrapperVideoLabelVisibility = 0;
        int wrapperAudioLabelVisibility = 0;
        int wrapperProLabelVisibility = 0;

        // 0x5 combines the wrapper bit 0x1 and the full-refresh bit 0x4; after invalidateAll the
        // flags are 0x4, 0x4 & 0x5 is nonzero, and this block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null wrapper leaves every local at its default: null item, null drawable and
                // visibility 0.
                if (wrapper != null) {
                    // read wrapper.getItem()
                    item = wrapper.getItem();
                    // read wrapper.getProLabelVisibility()
                    wrapperProLabelVisibility = wrapper.getProLabelVisibility();
                    // read wrapper.getVideoLabelVisibility()
                    wrapperVideoLabelVisibility = wrapper.getVideoLabelVisibility();
                    // read wrapper.getAudioLabelVisibility()
                    wrapperAudioLabelVisibility = wrapper.getAudioLabelVisibility();
                    // read wrapper.getLabelBackgroundDrawable(3)
                    labelBackgroundDrawable = wrapper.getLabelBackgroundDrawable(3);
                    // read wrapper.getLabelVisibility()
                    wrapperLabelVisibility = wrapper.getLabelVisibility();
                    // read wrapper.getDurationVisibility()
                    wrapperDurationVisibility = wrapper.getDurationVisibility();
                }


                // Item and media metadata are each null-checked, so a gap anywhere in wrapper,
                // item, mediaMeta only leaves the values after it at their defaults.
                if (item != null) {
                    // read item.getMediaMeta()
                    mediaMeta = item.getMediaMeta();
                    // read item.getImage()
                    imageImage = item.getImage();
                    // read item.getLabel()
                    itemLabel = item.getLabel();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }


                if (mediaMeta != null) {
                    // read mediaMeta.getDuration()
                    mediaMetaDuration = mediaMeta.getDuration();
                }
        }
        // Writes every value, nulls included, so no view keeps text or visibility from an earlier
        // wrapper.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, mediaMetaDuration);
            this.durationLabel.setVisibility(wrapperDurationVisibility);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, imageImage, false, 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabel);
            // Background and visibility of the label go to the container in slot 7, while the
            // label text was already set on the label field.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, labelBackgroundDrawable);
            this.mboundView7.setVisibility(wrapperLabelVisibility);
            this.proLabel.setVisibility(wrapperProLabelVisibility);
            this.soundLabel.setVisibility(wrapperAudioLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            this.videoLabel.setVisibility(wrapperVideoLabelVisibility);
        }
        // Runs only when bit 0x4 is set, so the listener is attached on the first pass and after
        // invalidateAll, not on each wrapper change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback138);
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



        // Both fields are read when the click happens, so the current holder and wrapper are used;
        // sourceId is not checked since the only callback uses id 1. A null holder drops the
        // click, while a null wrapper is still forwarded.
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
