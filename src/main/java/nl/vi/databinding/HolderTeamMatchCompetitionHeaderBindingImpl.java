/*
 * Copies a competition header wrapper's title and visibility into the date TextView and the
 * container. Setters record changes as bits in mDirtyFlags under the object lock and then request
 * a rebind. executeBindings later takes and clears those bits, and it touches the views only when
 * the wrapper bit or the invalidate-all bit is present. The holder is stored for callers but never
 * read while binding, so setting it schedules nothing.
 */
package nl.vi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.vi.shared.base.binding.ViewBindingAdapters;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.TeamMatchCompetitionHeaderW;

@SuppressWarnings("ALL")
public class HolderTeamMatchCompetitionHeaderBindingImpl extends HolderTeamMatchCompetitionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it; 0x1 marks a new
     * wrapper and 0x4 forces a full rebind.
     */
    private long mDirtyFlags = -1L;

    public HolderTeamMatchCompetitionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views: index 0 is the root LinearLayout and index 1 is
        // the date TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HolderTeamMatchCompetitionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.date.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views are refreshed even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because the 0x5 mask in executeBindings already
                // includes 0x4, so a pending wrapper bit adds nothing.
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
        // An unknown id returns false, telling the caller this layout has no such variable.
        if (22 == variableId) {
            setWrapper((TeamMatchCompetitionHeaderW) variable);
        }
        else if (6 == variableId) {
            setHolder((BaseViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWrapper(@Nullable TeamMatchCompetitionHeaderW Wrapper) {
        this.mWrapper = Wrapper;
        // Taken under the same lock that executeBindings uses to read and clear, so the bit cannot
        // be lost between them.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * No dirty bit and no rebind, because executeBindings never reads the holder.
     */
    public void setHolder(@Nullable BaseViewHolder Holder) {
        this.mHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int wrapperVisibility = 0;
        String wrapperTitle = null;

        synchronized(this) {
            // Snapshot and clear in one locked step; a setter that runs during the bind sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamMatchCompetitionHeaderW wrapper = mWrapper;
        // 0x5 is the wrapper bit 0x1 plus the invalidate bit 0x4; after only setWrapper,
        // dirtyFlags is 0x1, 0x1 & 0x5 is nonzero, and both views update.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null wrapper the defaults remain, so visibility 0 and a null title are
                // still applied below.
                if (wrapper != null) {
                    // read wrapper.title
                    wrapperTitle = wrapper.getTitle();
                    // read wrapper.visibility
                    wrapperVisibility = wrapper.getVisibility();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters.setHeaderVisibility(this.container, wrapperVisibility);
            TextViewBindingAdapter.setText(this.date, wrapperTitle);
        }
    }
}
