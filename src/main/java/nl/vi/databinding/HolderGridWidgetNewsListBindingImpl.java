/*
 * Binds a WidgetNewsList wrapper to the widget news grid holder: a bookmark image, a recycler and
 * a ConstraintLayout root. Bookmark visibility, root margins, background drawable and remote
 * background image all come from the wrapper. setWrapper marks bit 0x1 and asks for a rebind.
 * executeBindings consumes the bits, reads the wrapper once, turns isGridAligned and hasTopMargin
 * into bits that choose a dimension resource, then updates the views. Bookmark taps go through
 * mCallback116 to _internalCallbackOnClick, which calls removeBookmark on the current wrapper.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderGridWidgetNewsListBindingImpl extends HolderGridWidgetNewsListBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler's id goes to slot 2, which the private constructor casts to RecyclerView;
        // the two must stay in step.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback116;

    public HolderGridWidgetNewsListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 3 slots: the root at 0, the bookmark at 1, the recycler at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderGridWidgetNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: onFieldChange has nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bookmark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new nl.vi.generated.callback.OnClickListener(this, 1);
        // Queues the first pass, which applies the null-wrapper defaults and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just 0x2; that one bit is enough to re-read the wrapper
                // and re-attach the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains uncleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 routes to setWrapper. Any other id returns false, and a value that is not a
        // WidgetNewsList fails the cast with ClassCastException.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.WidgetNewsList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.WidgetNewsList Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // ORed so a pending 0x2 from invalidateAll is kept for the same pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 22, then schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so a bit set by setWrapper during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.grid.WidgetNewsList wrapper = mWrapper;
        // Values used when the wrapper is null: visibility 0 (View.VISIBLE), both booleans false,
        // and null background and URL.
        int wrapperBookmarkVisibility = 0;
        boolean wrapperHasTopMargin = false;
        java.lang.String wrapperItemBackgroundImage = null;
        boolean wrapperIsGridAligned = false;
        android.graphics.drawable.Drawable wrapperBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The item may be null even with a wrapper; then only the image URL stays null.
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
            // Chooses the start/end margin bit: 0x8 when grid aligned, otherwise 0x4. Example: a
            // null wrapper gives 0x4, so start and end both read grid_item_margin_0.
            if((dirtyFlags & 0x3L) != 0) {
                if(wrapperIsGridAligned) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Chooses the top margin bit: 0x20 when hasTopMargin is true, otherwise 0x10. Example:
            // true with aligned false gives dirty 0x1|0x4|0x20 = 0x25.
            if((dirtyFlags & 0x3L) != 0) {
                if(wrapperHasTopMargin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Top margin in pixels; it stays 0f when resources are null.
        float boundViewMboundView0TopMarginBgColorMboundView0BottomMarginBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12 = 0f;
        // Start and end margin in pixels from getDimension; both sides share it.
        float boundViewMboundView0GridAlignedBgColorMboundView0GridNotAlignedBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12 = 0f;

        if ((dirtyFlags & 0x8L) != 0) {
            // A null getResources skips the read and keeps 0f.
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
        // Both bit 0x1 and bit 0x2 lead here, so setWrapper and invalidateAll refresh every
        // wrapper-driven property together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bookmark.setVisibility(wrapperBookmarkVisibility);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginStart(this.mboundView0, boundViewMboundView0GridAlignedBgColorMboundView0GridNotAlignedBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginTop(this.mboundView0, boundViewMboundView0TopMarginBgColorMboundView0BottomMarginBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginEnd(this.mboundView0, boundViewMboundView0GridAlignedBgColorMboundView0GridNotAlignedBgColorBoundViewIdIdGridItemMargin0BoundViewIdIdGridItemMargin12);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            // Gets null when the wrapper or its item is missing; loadBackgroundRemoteDrawable
            // decides what that means.
            nl.vi.shared.base.binding.BackgroundBindingAdapter.loadBackgroundRemoteDrawable(this.mboundView0, wrapperItemBackgroundImage);
        }
        // The listener never changes, so only invalidateAll's bit re-attaches it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bookmark.setOnClickListener(this.mCallback116);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mWrapper at tap time, so the wrapper set when the tap happens receives
        // removeBookmark. sourceId is unused because this class has one callback.
        nl.vi.shared.wrapper.grid.WidgetNewsList wrapper = mWrapper;
        // wrapper != null
        boolean wrapperJavaLangObjectNull = false;



        wrapperJavaLangObjectNull = (wrapper) != (null);
        // With no wrapper the tap is ignored.
        if (wrapperJavaLangObjectNull) {


            wrapper.removeBookmark();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
