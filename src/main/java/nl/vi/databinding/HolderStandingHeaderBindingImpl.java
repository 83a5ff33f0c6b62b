/*
 * Binds a standings table header. The root LinearLayout gets a header visibility and a click
 * listener, one TextView shows the wrapper's title, another is shown or hidden by
 * virtualVisibility(), and three more get fixed column labels from string resources. Setters store
 * a variable, set its dirty bit and request a rebind, and executeBindings takes and clears the
 * bits under a lock. Root clicks reach _internalCallbackOnClick, which passes the view and the
 * current wrapper to the holder.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HolderStandingHeaderBindingImpl extends HolderStandingHeaderBinding implements nl.vi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; all six, at indices 0 to 5, are found through their binding
        // tags.
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback102;

    public HolderStandingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HolderStandingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new nl.vi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it falls inside the 0x5 mask, so a full rebind also
                // refreshes every wrapper-derived view.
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
        // Unknown ids return false; a value of the wrong type for 22 or 6 throws
        // ClassCastException.
        if (22 == variableId) {
            setWrapper((nl.vi.shared.wrapper.StandingHeaderW) variable);
        }
        else if (6 == variableId) {
            setHolder((nl.vi.shared.viewholder.BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWrapper(@Nullable nl.vi.shared.wrapper.StandingHeaderW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable nl.vi.shared.viewholder.BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so a holder change updates no view; the
            // holder is read only when a click arrives.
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
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock means a setter running mid-pass marks the next pass
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        nl.vi.shared.wrapper.StandingHeaderW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        java.lang.String wrapperTitle = null;
        // 0 is also View.VISIBLE, so with a null wrapper mboundView2 is made visible and the title
        // is set to null.
        int wrapperHeaderVisibility = 0;
        int wrapperVirtualVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (wrapper != null) {
                    // read wrapper.title
                    wrapperTitle = wrapper.getTitle();
                    // read wrapper.headerVisibility
                    wrapperHeaderVisibility = wrapper.getHeaderVisibility();
                    // read wrapper.virtualVisibility()
                    wrapperVirtualVisibility = wrapper.virtualVisibility();
                }
        }
        // The listener and column labels depend on no variable, so they are written only on a full
        // rebind. With dirtyFlags 0x1 from setWrapper, 0x1 & 0x4 is 0, so this block is skipped
        // while the 0x5 block below still runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback102);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView3, nl.vi.R.string.text_stats_league_standings_played_label);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView4, nl.vi.R.string.text_stats_league_standings_goaldifference_label);
            nl.vi.shared.base.binding.TextAdapters.setText(this.mboundView5, nl.vi.R.string.text_stats_league_standings_points_label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            nl.vi.shared.base.binding.ViewBindingAdapters.setHeaderVisibility(this.mboundView0, wrapperHeaderVisibility);
            TextViewBindingAdapter.setText(this.mboundView1, wrapperTitle);
            this.mboundView2.setVisibility(wrapperVirtualVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.vi.shared.wrapper.StandingHeaderW wrapper = mWrapper;
        nl.vi.shared.viewholder.BaseViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // Both fields are read at click time; with no holder the click is dropped, and a holder
        // may receive a null wrapper.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {



            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
