/*
 * Binds a SingleTopicList wrapper onto the single-topic list grid holder. Calls go in this order:
 * setWrapper or setVariable stores the wrapper and raises dirty bit 0x1, requestRebind schedules a
 * pass, and executeBindings takes the mask under the lock and pushes the wrapper's background,
 * bookmark visibility, margins and image URL onto the views. invalidateAll instead raises 0x2,
 * which also re-attaches the bookmark listener. That listener is created once in the constructor
 * and, on each click, calls removeBookmark on whichever wrapper is current.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;

public class HolderGridSingleTopicListBindingImpl extends HolderGridSingleTopicListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler is the only view mapped by id here and goes to slot 2; the root and
        // bookmark fill slots 0 and 1.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public HolderGridSingleTopicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderGridSingleTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Removes the mapping tag from the bookmark once its reference is held.
        this.bookmark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-pass bit alone; a pending 0x1 is covered because
                // both bits pass the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 22 is handled, and it goes to setWrapper; every other id returns false and
        // changes nothing.
        if (22 == variableId) {
            // A non-SingleTopicList value throws a ClassCastException here.
            setWrapper((nl.vi.shared.wrapper.grid.SingleTopicList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.SingleTopicList Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Done under the same lock that executeBindings uses to read and clear the mask, so
            // the bit cannot be dropped.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 22, the same one setVariable matches.
        notifyPropertyChanged(22);
        // Queues a pass rather than updating the views now.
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
            // Taking a copy before clearing lets changes made during the pass mark the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local read keeps the pass consistent if the wrapper is swapped on another thread.
        nl.vi.shared.wrapper.grid.SingleTopicList wrapper = mWrapper;
        android.graphics.drawable.Drawable wrapperBackground = null;
        float wrapperIsGridAlignedMGridItemMarginEnd12MGridItemMarginEnd0 = 0;
        int wrapperBookmarkVisibility = 0;
        nl.vi.model.INewsGridItem wrapperItem = null;
        float wrapperHasTopMarginMGridItemMarginTop12MGridItemMarginTop0 = 0;
        boolean wrapperGridAligned = false;
        boolean wrapperHasTopMargin = false;
        java.lang.String wrapperItemBackgroundImage = null;

        // Runs for a new wrapper (0x1) or a full pass (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // If the wrapper is null the defaults stay: a null background, visibility 0
            // (View.VISIBLE), grid_item_margin_0 on all three margins and no image URL.
            if (wrapper != null) {
                // read wrapper.background
                wrapperBackground = wrapper.getBackground();
                // read wrapper.gridAligned
                wrapperGridAligned = wrapper.isGridAligned();
                // read wrapper.bookmarkVisibility
                wrapperBookmarkVisibility = wrapper.getBookmarkVisibility();
                // read wrapper.item
                wrapperItem = wrapper.item;
                // read wrapper.hasTopMargin()
                wrapperHasTopMargin = wrapper.hasTopMargin();
            }


                if((dirtyFlags & 0x3L) != 0) {
                    if(wrapperGridAligned) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Notes in the local copy which hasTopMargin branch applies: 0x20 when true, 0x10
                // when false.
                if((dirtyFlags & 0x3L) != 0) {
                    if(wrapperHasTopMargin) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read wrapper.isGridAligned() ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0
                wrapperIsGridAlignedMGridItemMarginEnd12MGridItemMarginEnd0 = ((wrapperGridAligned) ? (mboundView0.getResources().getDimension(R.dimen.grid_item_margin_12)) : (mboundView0.getResources().getDimension(R.dimen.grid_item_margin_0)));
                // read wrapper.hasTopMargin() ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0
                wrapperHasTopMarginMGridItemMarginTop12MGridItemMarginTop0 = ((wrapperHasTopMargin) ? (mboundView0.getResources().getDimension(R.dimen.grid_item_margin_12)) : (mboundView0.getResources().getDimension(R.dimen.grid_item_margin_0)));
                // The image URL stays null when the wrapper has no item.
                if (wrapperItem != null) {
                    // read wrapper.item.backgroundImage
                    wrapperItemBackgroundImage = wrapperItem.getBackgroundImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The int goes to setVisibility unchanged, so the wrapper must supply a View
            // visibility constant.
            this.bookmark.setVisibility(wrapperBookmarkVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            // Both horizontal margins use the gridAligned result. For example, aligned with a top
            // margin gives grid_item_margin_12 on the start, end and top.
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginStart(this.mboundView0, wrapperIsGridAlignedMGridItemMarginEnd12MGridItemMarginEnd0);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginEnd(this.mboundView0, wrapperIsGridAlignedMGridItemMarginEnd12MGridItemMarginEnd0);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginTop(this.mboundView0, wrapperHasTopMarginMGridItemMarginTop12MGridItemMarginTop0);
            // Called on every refresh after the background drawable is set, and passes null when
            // there is no item.
            nl.vi.shared.base.binding.BackgroundBindingAdapter.loadBackgroundRemoteDrawable(this.mboundView0, wrapperItemBackgroundImage);
        }
        // Only a full pass re-attaches the listener, because the same instance is always used.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bookmark.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.grid.SingleTopicList wrapper = mWrapper;
        // wrapper != null
        boolean wrapperJavaLangObjectNull = false;



        // Looks up the wrapper when the click arrives and drops the click if no wrapper is bound.
        wrapperJavaLangObjectNull = (wrapper) != (null);
        if (wrapperJavaLangObjectNull) {



            wrapper.removeBookmark();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): null
        flag 2 (0x4L): wrapper.isGridAligned() ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0
        flag 3 (0x8L): wrapper.isGridAligned() ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0
        flag 4 (0x10L): wrapper.hasTopMargin() ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0
        flag 5 (0x20L): wrapper.hasTopMargin() ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0
    flag mapping end*/
}
