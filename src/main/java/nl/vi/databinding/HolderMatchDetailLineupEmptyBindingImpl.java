/*
 * Paints the root LinearLayout of an empty lineup row with one of two colors, chosen by the
 * wrapper's alternative-background flag. setWrapper records the change in mDirtyFlags and requests
 * a rebind. executeBindings later snapshots and clears those flags. When the wrapper bit or the
 * initial-bind bit is set, it resolves the color and applies it as a background drawable. The
 * holder setter only stores its argument.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.vi.R;

public class HolderMatchDetailLineupEmptyBindingImpl extends HolderMatchDetailLineupEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HolderMatchDetailLineupEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's bound views into an array of size 1, so index 0 is the
        // root; with no included layouts and no id-only views, both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HolderMatchDetailLineupEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial-bind flag so the first executeBindings pass applies the background even
        // when no wrapper has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR: it replaces the all-ones field initial value
                // with flag 2 alone, which the 0x5 mask in executeBindings accepts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by setWrapper, means a bind is still owed.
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
            setWrapper((nl.vi.shared.wrapper.BaseLineupW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWrapper(@Nullable nl.vi.shared.wrapper.BaseLineupW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so assigning
        // a holder never causes executeBindings to run.
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setWrapper call on another thread during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.BaseLineupW wrapper = mWrapper;
        boolean wrapperIsAlternativeBackground = false;
        int wrapperIsAlternativeBackgroundViewColorWhiteAltViewColorWhite = 0;

        // 0x5 covers the wrapper bit (0x1) and the initial-bind bit (0x4); e.g. after
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4, so the color is computed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null wrapper the flag stays false and the plain white color is chosen.
                if (wrapper != null) {
                    // read wrapper.isAlternativeBackground()
                    wrapperIsAlternativeBackground = wrapper.isAlternativeBackground();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(wrapperIsAlternativeBackground) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read wrapper.isAlternativeBackground() ? @color/white_alt : @color/white
                wrapperIsAlternativeBackgroundViewColorWhiteAltViewColorWhite = ((wrapperIsAlternativeBackground) ? (getColorFromResource(mboundView0, R.color.white_alt)) : (getColorFromResource(mboundView0, R.color.white)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The resolved color int is wrapped in a drawable because the background adapter takes
            // a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(wrapperIsAlternativeBackgroundViewColorWhiteAltViewColorWhite));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wrapper
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
        flag 3 (0x8L): !wrapper.alternativeBackground
        flag 4 (0x10L): wrapper.alternativeBackground
    flag mapping end*/
}
