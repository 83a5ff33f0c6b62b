/*
 * Binds a MatchList wrapper onto the match-list grid holder. setWrapper stores the wrapper and
 * marks it dirty, and a later executeBindings pass copies the wrapper's background, bookmark
 * visibility, margins and remote background image onto the views. A 64-bit dirty mask links these
 * steps: setVariable and setWrapper raise bit 0x1, invalidateAll sets 0x2, and executeBindings
 * takes the mask and clears it under the object lock before it reads any wrapper value. The
 * bookmark's click listener is created once and attached only on a full pass, and it passes each
 * click to the current wrapper's removeBookmark.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;

public class HolderGridMatchListBindingImpl extends HolderGridMatchListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the recycler needs an id entry here; mapping puts the bookmark in slot 1 and the
        // root in slot 0.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HolderGridMatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderGridMatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag that was used to find the bookmark during mapping.
        this.bookmark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass bit 0x2 and replaces any pending 0x1, which loses
                // nothing because executeBindings treats either bit as a reason to refresh the
                // wrapper views.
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
        // 22 is the only variable id accepted, and it is sent to setWrapper; any other id leaves
        // the binding unchanged and returns false.
        if (22 == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException rather than
            // being ignored.
            setWrapper((nl.vi.shared.wrapper.grid.MatchList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.MatchList Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Raised under the lock so the bit cannot be lost while executeBindings reads and
            // clears the mask under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers using the same id 22 that setVariable accepts.
        notifyPropertyChanged(22);
        // Schedules a pass instead of binding immediately, so several setter calls close together
        // can share a single pass.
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
            // Taking a copy and then clearing means a setWrapper that arrives during this pass
            // raises its bit again for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass uses one wrapper even if setWrapper runs
        // at the same time.
        nl.vi.shared.wrapper.grid.MatchList wrapper = mWrapper;
        android.graphics.drawable.Drawable wrapperBackground = null;
        float wrapperIsGridAlignedMGridItemMarginEnd12MGridItemMarginEnd0 = 0;
        int wrapperBookmarkVisibility = 0;
        nl.vi.model.INewsGridItem wrapperItem = null;
        float wrapperHasTopMarginMGridItemMarginTop12MGridItemMarginTop0 = 0;
        boolean wrapperGridAligned = false;
        boolean wrapperHasTopMargin = false;
        java.lang.String wrapperItemBackgroundImage = null;

        // The mask 0x3 covers both the wrapper bit and the full-pass bit, so either a new wrapper
        // or invalidateAll refreshes these views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null wrapper each value keeps its default: no background drawable, visibility
            // 0 (View.VISIBLE), both margins taken from grid_item_margin_0, and no image URL.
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


                // Records in the local copy which branch of the gridAligned choice applies: 0x8
                // when aligned, 0x4 otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(wrapperGridAligned) {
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


                // read wrapper.isGridAligned() ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0
                wrapperIsGridAlignedMGridItemMarginEnd12MGridItemMarginEnd0 = ((wrapperGridAligned) ? (mboundView0.getResources().getDimension(R.dimen.grid_item_margin_12)) : (mboundView0.getResources().getDimension(R.dimen.grid_item_margin_0)));
                // read wrapper.hasTopMargin() ? @dimen/grid_item_margin_12 : @dimen/grid_item_margin_0
                wrapperHasTopMarginMGridItemMarginTop12MGridItemMarginTop0 = ((wrapperHasTopMargin) ? (mboundView0.getResources().getDimension(R.dimen.grid_item_margin_12)) : (mboundView0.getResources().getDimension(R.dimen.grid_item_margin_0)));
                // A wrapper with no item, or a null wrapper, leaves the image URL null for the
                // background loader.
                if (wrapperItem != null) {
                    // read wrapper.item.backgroundImage
                    wrapperItemBackgroundImage = wrapperItem.getBackgroundImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The value is passed straight through as an int, so the wrapper must return a View
            // visibility constant.
            this.bookmark.setVisibility(wrapperBookmarkVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, wrapperBackground);
            // Start and end margins share one value. For example, gridAligned true with
            // hasTopMargin false gives grid_item_margin_12 at start and end and grid_item_margin_0
            // at the top.
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginStart(this.mboundView0, wrapperIsGridAlignedMGridItemMarginEnd12MGridItemMarginEnd0);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginEnd(this.mboundView0, wrapperIsGridAlignedMGridItemMarginEnd12MGridItemMarginEnd0);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutMarginTop(this.mboundView0, wrapperHasTopMarginMGridItemMarginTop12MGridItemMarginTop0);
            // Runs on every refresh after the drawable background is set on the same root,
            // including with a null URL.
            nl.vi.shared.base.binding.BackgroundBindingAdapter.loadBackgroundRemoteDrawable(this.mboundView0, wrapperItemBackgroundImage);
        }
        // The listener never changes, so it is attached only on a full pass: once after
        // construction and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bookmark.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.grid.MatchList wrapper = mWrapper;
        // wrapper != null
        boolean wrapperJavaLangObjectNull = false;



        // Checks the wrapper that is current at click time: a click before any wrapper is set, or
        // after it is set to null, does nothing.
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
