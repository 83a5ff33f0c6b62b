/*
 * Binds a TopicList wrapper to a grid holder made of a bookmark image, a recycler and a
 * ConstraintLayout root, whose background, start/end/top margins and remote background image come
 * from the wrapper. setWrapper sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, reads the wrapper once, turns its two booleans into extra
 * bits that pick one of two dimension resources, and pushes the results to the views. A tap on the
 * bookmark goes through mCallback1 into _internalCallbackOnClick, which asks the current wrapper
 * to remove its bookmark. The bit meanings shared by these methods are listed in the mapping at
 * the end of the class.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderGridTopicListBindingImpl extends HolderGridTopicListBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the recycler's view id at slot 2 of the bindings array; the private constructor
        // casts bindings[2] to RecyclerView, so the two must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 3-slot array: slot 0 is the root layout, slot 1 the
     * bookmark and slot 2 the recycler. The private constructor then unpacks those slots.
     */
    public HolderGridTopicListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderGridTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which tracks no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bookmark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Runs before any wrapper is set, so the first executeBindings applies the null-wrapper
        // defaults and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x2 instead of ORing. The wrapper bit is not needed, because
        // any bit in mask 0x3 makes executeBindings re-read the wrapper.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work.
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
        // 22 is the only variable id this binding accepts. Other ids return false so the caller
        // knows the value was not used, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.TopicList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.TopicList Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // ORing keeps bits already queued, such as 0x2 from invalidateAll, until the next
            // executeBindings consumes them.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 22 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty and false is returned. Only setWrapper and invalidateAll can mark
        // this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under one lock. A setWrapper racing with this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.grid.TopicList wrapper = mWrapper;
        // Defaults used when the wrapper is null: visibility 0 (View.VISIBLE), no top margin, not
        // grid aligned, no background drawable and no image URL.
        int wrapperBookmarkVisibility = 0;
        boolean wrapperHasTopMargin = false;
        java.lang.String wrapperItemBackgroundImage = null;
        boolean wrapperIsGridAligned = false;
        android.graphics.drawable.Drawable wrapperBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null wrapper the defaults stand, so the branches below choose
                // grid_item_margin_0 for all three margins.
                if (wrapper != null) {
                    // read wrapper.bookmarkVisibility
                    wrapperBookmarkVisibility = wrapper.getBookmarkVisibility();
                    // read wrapper.item
                    nl.vi.model.INewsGridItem wrapperItem = wrapper.item;
                    // read wrapper.hasTopMargin
                    wrapperHasTopMargin = wrapper.hasTopMargin();
                    // read wrapper.background
                    wrapperBackground = wrapper.getBackground();
                    // read wrapper.isGridAligned
                    wrapperIsGridAligned = wrapper.isGridAligned();
                    // read wrapper.item != null ? wrapper.item.backgroundImage : null
                    wrapperItemBackgroundImage = (wrapperItem) != null ? wrapperItem.getBackgroundImage() : null;
                }
            // Adds derived bits that record which resource each margin needs: 0x8 or 0x4 for
            // start/end, 0x20 or 0x10 for top, exactly one of each pair. Example: aligned true and
            // top margin false turns dirty 0x1 into 0x19. Start/end then read grid_item_margin_12
            // and top reads grid_item_margin_0.
            if((dirtyFlags & 0x3L) != 0) {
                if(wrapperIsGridAligned) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(wrapperHasTopMargin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Start and end margin in pixels from getDimension. It stays 0f if resources are null.
        float boundViewMboundView0GridAlignedBgColorMboundView0GridNotAlignedBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12 = 0f;
        // Top margin in pixels, picked by bit 0x20 or 0x10.
        float boundViewMboundView0TopMarginBgColorMboundView0BottomMarginBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12 = 0f;

        if ((dirtyFlags & 0x8L) != 0) {
            // The resource read is skipped when getResources returns null, leaving the margin at
            // 0f.
            if (mboundView0.getResources() != null) {
                // read @dimen/grid_item_margin_12
                boundViewMboundView0GridAlignedBgColorMboundView0GridNotAlignedBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12 = mboundView0.getResources().getDimension(R.dimen.grid_item_margin_12);
            }
        }
        else if ((dirtyFlags & 0x4L) != 0) {
            if (mboundView0.getResources() != null) {
                // read @dimen/grid_item_margin_0
                boundViewMboundView0GridAlignedBgColorMboundView0GridNotAlignedBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12 = mboundView0.getResources().getDimension(R.dimen.grid_item_margin_0);
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            if (mboundView0.getResources() != null) {
                // read @dimen/grid_item_margin_12
                boundViewMboundView0TopMarginBgColorMboundView0BottomMarginBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12 = mboundView0.getResources().getDimension(R.dimen.grid_item_margin_12);
            }
        }
        else if ((dirtyFlags & 0x10L) != 0) {
            if (mboundView0.getResources() != null) {
                // read @dimen/grid_item_margin_0
                boundViewMboundView0TopMarginBgColorMboundView0BottomMarginBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12 = mboundView0.getResources().getDimension(R.dimen.grid_item_margin_0);
            }
        }
        // Every wrapper-driven update runs on bit 0x1 or 0x2, so both setWrapper and invalidateAll
        // reapply them. The same value goes to the start and end margins.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bookmark.setVisibility(wrapperBookmarkVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginStart(this.mboundView0, boundViewMboundView0GridAlignedBgColorMboundView0GridNotAlignedBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginTop(this.mboundView0, boundViewMboundView0TopMarginBgColorMboundView0BottomMarginBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginEnd(this.mboundView0, boundViewMboundView0GridAlignedBgColorMboundView0GridNotAlignedBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12);
            // The URL is null when the wrapper or its item is null. What a null URL does is left
            // to loadBackgroundRemoteDrawable.
            nl.vi.shared.base.binding.BackgroundBindingAdapter.loadBackgroundRemoteDrawable(this.mboundView0, wrapperItemBackgroundImage);
        }
        // Only bit 0x2 re-attaches the listener, because the listener object never changes;
        // setWrapper alone leaves the existing one in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bookmark.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The wrapper is read at tap time, so removeBookmark goes to the wrapper current at the
        // tap. sourceId is not checked because this class creates a single callback.
        nl.vi.shared.wrapper.grid.TopicList wrapper = mWrapper;
        // wrapper != null
        boolean wrapperJavaLangObjectNull = false;



        wrapperJavaLangObjectNull = (wrapper) != (null);
        // A tap while no wrapper is set does nothing.
        if (wrapperJavaLangObjectNull) {


            wrapper.removeBookmark();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): null
        flag 2 (0x4L): wrapper.isGridAligned ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0 == false
        flag 3 (0x8L): wrapper.isGridAligned ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0 == true
        flag 4 (0x10L): wrapper.hasTopMargin ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0 == false
        flag 5 (0x20L): wrapper.hasTopMargin ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0 == true
    flag mapping end*/
}
