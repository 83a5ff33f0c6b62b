/*
 * Implements the spotlight information binding. The constructor locates the five views, clears
 * their binding tags and schedules a first bind, and executeBindings then sets the ok button's
 * text from a string resource. There are no variables or observable fields, so only invalidateAll
 * ever sets a dirty bit.
 */
package nl.vi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HolderSpotlightInformationBindingImpl extends HolderSpotlightInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.vi.R.id.background, 2);
        sViewsWithIds.put(nl.vi.R.id.information, 3);
        // Views found by id take indices 2 to 4; index 0 is the root FrameLayout and index 1 the
        // ok button, both found by tag.
        sViewsWithIds.put(nl.vi.R.id.text, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HolderSpotlightInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderSpotlightInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and ok were located by tag, so only their tags are cleared.
        this.ok.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls, so the text is
        // written on the first bind and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            nl.vi.shared.base.binding.TextAdapters.setText(this.ok, nl.vi.R.string.text_coachmark_btn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
