/*
 * Binds a small highlight cell from a HighlightTopicSmall wrapper: a grid line coloured by theme
 * and hidden on the last item, an image sized by a ratio string and loaded from the item's image,
 * and a title with colour and label text. The setters set dirty bits and schedule a rebind.
 * executeBindings takes the bits, computes every value when the wrapper changed or on the initial
 * bind, and applies them to the views. Clicks on the root go to the holder together with whatever
 * wrapper is current.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.vi.R;

public class HolderGridHighlightTopicSmallBindingImpl extends HolderGridHighlightTopicSmallBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Barrier and space have no bindings, so mapBindings finds them by id and stores them at
        // slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.space, 5);
    }
    // dirty flag bits: 0x1 wrapper, 0x2 holder, 0x4 initial bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public HolderGridHighlightTopicSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 image, 2 title, 3 gridLine, 4 barrier, 5 space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderGridHighlightTopicSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (nl.vi.shared.widget.NewGridLineView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four tagged views have their tags cleared; barrier and space, found by id, are
        // left alone.
        this.gridLine.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending bits, but 0x4 falls inside the 0x5 test, so every
                // value is rebound.
                mDirtyFlags = 0x4L;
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
        // 22: wrapper, 6: holder
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.grid.HighlightTopicSmall) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            // Returns false for any other id, so the caller knows the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.grid.HighlightTopicSmall Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the wrapper change, then schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is outside both masks that executeBindings tests, so a holder change updates
            // no view.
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
            // Snapshot and clear under the lock, so a later setter's bit triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTextColor = 0;
        android.text.SpannableStringBuilder wrapperMakeViLabelText = null;
        java.lang.String wrapperLayoutConstraintDimensionRatio = null;
        nl.vi.shared.wrapper.grid.HighlightTopicSmall wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        nl.vi.model.INewsGridItem wrapperItem = null;
        boolean wrapperIsDarkTheme = false;
        int gridLineColor = 0;
        boolean showGridLine = false;
        int titleColor = 0;
        java.lang.String wrapperItemImage = null;
        boolean wrapperIsLast = false;

        // Runs when the wrapper bit or the initial-bind bit is set.
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null wrapper leaves isDarkTheme and isLast false, the ratio and label text
                    // null, and the title colour id 0.
                    if (wrapper != null) {
                        // read wrapper.item
                        wrapperItem = wrapper.item;
                        // read wrapper.isDarkTheme()
                        wrapperIsDarkTheme = wrapper.isDarkTheme();
                        // read wrapper.makeViLabelText()
                        wrapperMakeViLabelText = wrapper.makeViLabelText();
                        // read wrapper.getLayoutConstraintDimensionRatio()
                        wrapperLayoutConstraintDimensionRatio = wrapper.getLayoutConstraintDimensionRatio();
                        // read wrapper.getIsLast()
                        wrapperIsLast = wrapper.getIsLast();
                        // read wrapper.getTitleTextColor()
                        titleTextColor = wrapper.getTitleTextColor();
                    }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperIsDarkTheme) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                    // The image URL is read only when the wrapper has an item; otherwise
                    // loadArticleImage receives null.
                    if (wrapperItem != null) {
                        // read wrapper.item.image
                        wrapperItemImage = wrapperItem.getImage();
                    }
                    // Chooses a colour resource id first, which getColorFromResource then turns
                    // into a colour value for the grid line; for example, a dark theme gives
                    // R.color.white.
                    if (wrapperIsDarkTheme) {

                        gridLineColor = R.color.white;
                    }
                    else {

                        gridLineColor = R.color.black_alt;
                    }
                gridLineColor = getColorFromResource(gridLine, gridLineColor);
                // The last item hides its line: isLast true gives showLine(gridLine, false), while
                // a null wrapper gives true, so the line shows.
                showGridLine = !(wrapperIsLast);
                // The title colour arrives as a resource id from the wrapper and is resolved
                // through the root view's resources.
                titleColor = getRoot().getContext().getResources().getColor(titleTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            nl.vi.shared.base.binding.ViewBindingAdapters.newGridLineViewAppColor(this.gridLine, gridLineColor);
            nl.vi.shared.base.binding.ViewBindingAdapters.showLine(this.gridLine, showGridLine);
            nl.vi.shared.base.binding.ViewBindingAdapters.setLayoutConstraintDimensionRatio(this.image, wrapperLayoutConstraintDimensionRatio);
            nl.vi.shared.base.binding.ImageBindingAdapters.loadArticleImage(this.image, wrapperItemImage, true, 1);
            this.title.setTextColor(titleColor);
            // Applies the wrapper's SpannableStringBuilder to the title after its colour has been
            // set.
            nl.vi.shared.base.binding.ViewBindingAdapters.makeViLabelText(this.title, wrapperMakeViLabelText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the initial-bind bit, so wrapper changes keep the same listener.
            this.mboundView0.setOnClickListener(mCallback53);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.vi.shared.wrapper.grid.HighlightTopicSmall wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderNotNull = false;

        // Unlike the group cell, only the holder is checked, so a null wrapper is still passed to
        // onClick.
        holderNotNull = (holder) != (null);

        if (holderNotNull) {

            holder.onClick((callbackArg_0), wrapper);
        }
    }

}
