/*
 * Binds a grid cell that shows a header and an optional summary from a HighlightTopicGroup
 * wrapper, and forwards taps on the cell to a BaseViewHolder. Each setter stores its variable,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, then pushes text, colours, visibility and a foreground drawable onto the views. Only the
 * wrapper bit and the initial-bind bit lead to view updates, because the holder is read only when
 * a click arrives. The click path repeats the URL check, so items without a URL do nothing when
 * tapped.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import nl.vi.R;

/**
 * Implements the callback Listener so that mCallback43, created with source id 1, calls back into
 * _internalCallbackOnClick on this binding.
 */
public class HolderGridHighlightTopicGroupBindingImpl extends HolderGridHighlightTopicGroupBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id alone; mapBindings finds all three bound views
     * through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag bits: 0x1 wrapper, 0x2 holder, 0x4 initial bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public HolderGridHighlightTopicGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots: 0 is the root ConstraintLayout, 1 the header and
        // 2 the summary, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderGridHighlightTopicGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable field is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views;
        // setRootTag then links the root view to this binding.
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with only the initial-bind bit and
        // schedules the first executeBindings, which attaches the click listener and binds
        // whatever wrapper has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are dropped; 0x4 still passes
                // the 0x5 test in executeBindings, so every view is rebound anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one a setter left since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22: wrapper, 6: holder
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.HighlightTopicGroup) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.HighlightTopicGroup Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(22) tells listeners on this binding that the wrapper changed;
        // requestRebind then schedules executeBindings instead of updating views at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Sets only the holder bit; executeBindings tests 0x5 and 0x4, so a holder change
            // alone refreshes no view and the new holder is used on the next click.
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
            // Taking and zeroing the flags under the lock means a setter that runs after this
            // point sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.grid.HighlightTopicGroup wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        nl.vi.model.INewsGridItem wrapperItem = null;
        java.lang.String wrapperItemUrl = null;
        int wrapperDescriptionTextColor = 0;
        java.lang.String wrapperHeader = null;
        int wrapperTitleTextColor = 0;
        java.lang.String wrapperItemIntro = null;
        android.graphics.drawable.Drawable foregroundDrawable = null;
        boolean wrapperItemUrlEmpty = false;
        int summaryTextColor = 0;
        int headerTextColor = 0;
        int summaryVisibility = 0;
        boolean wrapperItemIntroEmpty = false;

        // 0x5 covers the wrapper bit (0x1) and the initial-bind bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                    // With a null wrapper, the item, header and both colour ids keep their null
                    // and 0 defaults.
                    if (wrapper != null) {
                        // read wrapper.item
                        wrapperItem = wrapper.item;
                        // read wrapper.getDescriptionTextColor()
                        wrapperDescriptionTextColor = wrapper.getDescriptionTextColor();
                        // read wrapper.header
                        wrapperHeader = wrapper.getHeader();
                        // read wrapper.getTitleTextColor()
                        wrapperTitleTextColor = wrapper.getTitleTextColor();
                    }
                    if (wrapperItem != null) {
                        // read wrapper.item.url and wrapper.item.intro
                        wrapperItemUrl = wrapperItem.getUrl();
                        wrapperItemIntro = wrapperItem.getIntro();
                    }
                // The wrapper supplies colour resource ids, which are resolved here into colour
                // values through the root view's resources.
                summaryTextColor = getRoot().getContext().getResources().getColor(wrapperDescriptionTextColor);
                headerTextColor = getRoot().getContext().getResources().getColor(wrapperTitleTextColor);
                // TextUtils.isEmpty is true for null as well as for "", so a missing item counts
                // as having no URL and no intro.
                wrapperItemUrlEmpty = android.text.TextUtils.isEmpty(wrapperItemUrl);
                wrapperItemIntroEmpty = android.text.TextUtils.isEmpty(wrapperItemIntro);
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperItemUrlEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperItemIntroEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                    foregroundDrawable = null;
                // Only items with a URL get selector_image_highlight as their foreground; for
                // example, url "" leaves foregroundDrawable null, which clears any drawable an
                // earlier bind set.
                if (!wrapperItemUrlEmpty) {

                    foregroundDrawable = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.selector_image_highlight);
                }
                // For example, a null intro gives GONE, so the summary takes no space; any
                // non-empty intro makes it VISIBLE.
                summaryVisibility = ((wrapperItemIntroEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, wrapperHeader);
            this.header.setTextColor(headerTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, wrapperItemIntro);
            this.summary.setTextColor(summaryTextColor);
            this.summary.setVisibility(summaryVisibility);
            // View.setForeground exists only from API 23, so on older versions the cell gets no
            // highlight foreground.
            if (getBuildSdkInt() >= 23) {
                this.mboundView0.setForeground(foregroundDrawable);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when the initial-bind bit is set, that is after construction or
            // invalidateAll; wrapper changes keep the same listener.
            this.mboundView0.setOnClickListener(mCallback43);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.grid.HighlightTopicGroup wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderNotNull = false;
        // wrapper.item != null
        boolean wrapperItemNotNull = false;
        // wrapper != null
        boolean wrapperNotNull = false;

        wrapperNotNull = (wrapper) != (null);

        if (wrapperNotNull) {

            nl.vi.model.INewsGridItem wrapperItem = wrapper.item;
            wrapperItemNotNull = (wrapperItem) != (null);

            // Uses the same URL test as the foreground choice, so a cell without a URL shows no
            // highlight and its clicks stop here without reaching the holder.
            if (wrapperItemNotNull && !android.text.TextUtils.isEmpty(wrapperItem.getUrl())) {

                holderNotNull = (holder) != (null);

                if (holderNotNull) {

                    // Passes the tapped view together with the current wrapper.
                    holder.onClick((callbackArg_0), wrapper);
                }
            }
        }
    }

}
