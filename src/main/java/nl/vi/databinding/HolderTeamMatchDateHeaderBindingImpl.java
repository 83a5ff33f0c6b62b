/*
 * Shows a date header wrapper's formatted date and forwards clicks on the date to the view holder
 * along with the current wrapper. Setters mark the wrapper bit (0x1) or the holder bit (0x2) in
 * mDirtyFlags and request a rebind. executeBindings consumes the flags and updates the text when
 * the wrapper bit or the invalidate bit (0x4) is set. It attaches the click listener only on a
 * full invalidation. That listener, created once in the constructor, calls back into
 * _internalCallbackOnClick, which reads the fields at click time.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.vi.generated.callback.OnClickListener;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.TeamMatchDateHeaderW;

@SuppressWarnings("ALL")
public class HolderTeamMatchDateHeaderBindingImpl extends HolderTeamMatchDateHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    /**
     * Built once and reused; its id 1 is the sourceId handed back to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback123;

    public HolderTeamMatchDateHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only 1 tagged view exists: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HolderTeamMatchDateHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.date.setTag(null);
        setRootTag(root);
        // listeners
        mCallback123 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 is what makes the next pass both set the text and attach the click
                // listener.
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
        if (22 == variableId) {
            setWrapper((TeamMatchDateHeaderW) variable);
        }
        else if (6 == variableId) {
            setHolder((BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable TeamMatchDateHeaderW Wrapper) {
        this.mWrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHolder(@Nullable BaseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // A holder-only change gives dirtyFlags 0x2; neither the 0x5 nor the 0x4 test matches,
            // so no view changes, and the click handler still sees the new holder because it reads
            // mHolder when clicked.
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
        String wrapperFormattedDate = null;

        synchronized(this) {
            // Read and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamMatchDateHeaderW wrapper = mWrapper;
        BaseViewHolder holder = mHolder;
        // Matches either a new wrapper (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // A null wrapper leaves the text null, which clears the date view.
                if (wrapper != null) {
                    // read wrapper.formattedDate
                    wrapperFormattedDate = wrapper.getFormattedDate();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.date, wrapperFormattedDate);
        }
        // The listener object never changes, so attaching it once per invalidateAll is enough;
        // wrapper changes do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.date.setOnClickListener(mCallback123);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // wrapper
        TeamMatchDateHeaderW wrapper = mWrapper;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder
        BaseViewHolder holder = mHolder;

        holderJavaLangObjectNull = (holder) != (null);
        // A null holder makes the click do nothing; a null wrapper is passed on to onClick
        // unchanged.
        if (holderJavaLangObjectNull) {

            holder.onClick(callbackArg_0, wrapper);
        }
    }
}
