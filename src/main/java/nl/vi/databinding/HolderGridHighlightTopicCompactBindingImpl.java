/*
 * Implements the compact highlight binding with a dirty-bit scheme. Setters store the wrapper or
 * holder, set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the object lock and pushes wrapper-derived values into the views. From the
 * wrapper it takes the title text, a title colour resource, a theme flag that picks the grid line
 * colour, and an isLast flag that hides the line. One click listener on the root ConstraintLayout
 * forwards each click to the holder together with the current wrapper.
 */
package nl.vi.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;
import nl.vi.generated.callback.OnClickListener;
import nl.vi.shared.base.binding.ViewBindingAdapters;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.grid.HighlightTopicCompact;

public class HolderGridHighlightTopicCompactBindingImpl extends HolderGridHighlightTopicCompactBinding implements OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;

    public HolderGridHighlightTopicCompactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the mapped view array: index 0 is the root ConstraintLayout, 1 the
        // title and 2 the grid line. These match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HolderGridHighlightTopicCompactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nl.vi.shared.widget.NewGridLineView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags were only needed to locate views during mapping, so they are cleared
        // here. setRootTag then links the root view back to this binding.
        this.gridLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new OnClickListener(this, 1);
        // Performs the first full invalidation, which attaches the click listener and computes the
        // wrapper-derived values even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x4 is pending afterwards. The 0x5 masks in
                // executeBindings include 0x4, so a full invalidation also recomputes every
                // wrapper-derived view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters and executeBindings use, so a bit set from
            // another thread is seen here.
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
            setWrapper((HighlightTopicCompact) variable);
        }
        else if (6 == variableId) {
            setHolder((BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable HighlightTopicCompact Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next executeBindings refreshes every
            // wrapper-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. The holder is only read when a click
            // happens, so changing it refreshes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during binding
        // therefore leaves its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableStringBuilder ViLabelText = null;
        boolean WrapperIsDarkTheme = false;
        boolean WrapperIsLast = false;
        nl.vi.shared.wrapper.grid.HighlightTopicCompact Wrapper = mWrapper;
        int colorValue = 0;
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null wrapper the locals keep their defaults: null label text, dark theme
                // false, isLast false and colour resource id 0.
                if (Wrapper != null) {
                    // read Wrapper.makeViLabelText
                    ViLabelText = Wrapper.makeViLabelText();
                    // read Wrapper.isDarkTheme()
                    WrapperIsDarkTheme = Wrapper.isDarkTheme();
                    // read Wrapper.isLast
                    WrapperIsLast = Wrapper.isLast;
                    // read Wrapper.titleTextColor
                    titleTextColor = Wrapper.getTitleTextColor();
                }
            // The 0x8 and 0x10 bits only record which theme branch was taken, and they go into the
            // local copy. Nothing below reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(WrapperIsDarkTheme) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read Wrapper.isDarkTheme() ? @color/white : @color/black_alt
                colorValue = getColorFromResource(gridLine, WrapperIsDarkTheme ? R.color.white : R.color.black_alt);


                // read !Wrapper.isLast
                WrapperIsLast = !WrapperIsLast;
                // read getRoot().getContext().getResources().getColor(Wrapper.titleTextColor)
                titleTextColor = getRoot().getContext().getResources().getColor(titleTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters.newGridLineViewAppColor(this.gridLine, colorValue);
            ViewBindingAdapters.showLine(this.gridLine, WrapperIsLast);
            this.title.setTextColor(titleTextColor);
            ViewBindingAdapters.makeViLabelText(this.title, ViLabelText);
        }
        // Only a full invalidation (bit 0x4) attaches the listener. Later wrapper or holder
        // changes leave the same listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback120);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Wrapper
        nl.vi.shared.wrapper.grid.HighlightTopicCompact Wrapper = mWrapper;
        // Holder
        nl.vi.shared.viewholder.BaseViewHolder Holder = mHolder;
        // Holder != null
        boolean Holderjava_lang_Objectnull = false;



        Holderjava_lang_Objectnull = (Holder) != (null);
        if (Holderjava_lang_Objectnull) {


            Holder.onClick(callbackArg_0, Wrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Wrapper
        flag 1 (0x2L): Holder
        flag 2 (0x4L): null
        flag 3 (0x8L): Wrapper.isDarkTheme() ? @color/white : @color/black_alt (false)
        flag 4 (0x10L): Wrapper.isDarkTheme() ? @color/white : @color/black_alt (true)
    flag mapping end*/
}
